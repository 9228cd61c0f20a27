/*
 * Plain JUnit tests, without Robolectric, for composition runtime pieces. They cover modifier
 * chaining, merged semantics, saved state per key, a lazily built coroutine scope and page
 * navigation within a pager. Each test builds the objects directly and drives them by hand,
 * composing with a ComposerInstance where locals or the saveable registry are needed.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ComposeRuntimeTest {
    @Test
    fun combinedModifierFoldsOuterThenInner() {
        // The first element is the outer one, so foldIn visits "padding" before "clickable".
        val chain = CombinedModifier(ModifierElement(EmptyModifier.INSTANCE, "padding", 4), ModifierElement(EmptyModifier.INSTANCE, "clickable"))
        val names = chain.foldIn(listOf<String>()) { acc, e -> (acc as List<*>) + (e as ModifierElement).name }
        assertEquals(listOf("padding", "clickable"), names)
        // toString lists each element by name with its arguments in brackets, empty when it has
        // none.
        assertEquals("[padding[4], clickable[]]", chain.toString())
        // all is false because "clickable" fails the test, even though the first element passes.
        assertFalse(chain.all { (it as ModifierElement).name == "padding" })
    }

    @Test
    fun mergeSemanticsMarksMergedSemanticsAndUpdatesItsNode() {
        val label = SemanticsKey("label")
        // The block fills the configuration once, with the merge flag set to true.
        val element = MergeSemantics(true) { (it as SemanticsConfig).set(label, "Save"); Unit }
        val config = element.semanticsConfiguration
        assertTrue(config.mergeDescendants)
        assertEquals("Save", config.properties[label])
        val node = MergeSemantics(false) { Unit }.create() as SemanticsElementNode
        // update copies the merge flag onto an existing node and shares the element's own
        // properties object, not a copy.
        element.update(node)
        assertTrue(node.mergeDescendants)
        assertSame(element.properties, node.properties)
        val info = InspectionInfo().also { element.inspectableProperties(it) }
        assertEquals("semantics", info.name)
        // Inspection is named "semantics" and lists mergeDescendants first, then each property
        // under its key's name.
        assertEquals(mapOf("mergeDescendants" to true, "label" to "Save"), info.values.byName)
    }

    @Test
    fun savedStateProviderSavesAndRestoresKeyedState() {
        val restored = mutableListOf<Any?>()
        // Each composition restores "count" under the "screen" key, records what came back, and
        // registers a provider that will save next.
        fun compose(provider: SavedStateProvider, next: Int) = ComposerInstance(emptyMap<Any, Any>()).compose { c, _ ->
            provider.provideState("screen", { c2, _ ->
                val entries = ((c2 as ComposerInstance).consume(SaverKeys.REGISTRY) as SaverState).entries
                restored += entries.consumeRestored("count")
                entries.registerProvider("count") { next }
                Unit
            }, c as Composer, 0)
            Unit
        }
        val first = SavedStateProvider(mutableMapOf<Any, Any>())
        compose(first, 7)
        val saved = SavedStateProvider.SAVER.save(first)
        // Saving nests each value: state key, then entry key, then the list of provided values.
        assertEquals(mapOf("screen" to mapOf("count" to listOf(7))), saved)
        compose(SavedStateProvider.SAVER.restore(saved) as SavedStateProvider, 8)
        // The first composition finds nothing (null). The restored provider hands back 7 before
        // registering 8.
        assertEquals(listOf(null, 7), restored)
    }

    @Test
    fun rememberedScopeMakesAChildJobAndCancelsItWhenForgotten() {
        val parent = Job()
        val scope = LazyCoroutineScope(parent)
        val context = scope.coroutineContext
        // The context is built once and reused, and its Job is a child of the given parent.
        assertSame(context, scope.coroutineContext)
        assertSame(parent, context[Job]!!.parent)
        scope.onDetach()
        // Detaching cancels only the child Job; the parent stays active. Discarding cancels the
        // same way.
        assertFalse(context.isActive)
        assertTrue(parent.isActive)
        val forgotten = LazyCoroutineScope(parent)
        forgotten.onDiscard()
        assertFalse(forgotten.coroutineContext.isActive)
    }

    @Test
    fun pageNavigationStaysWithinThePages() = runBlocking {
        // With two pages, the current index must stay within 0..1.
        val pager = PagerModel(2)
        val page = pager.scrollPosition.pageState as PageIndexState
        PageNavigationLambda(pager, 0).invoke()
        assertEquals(0, page.current())
        PageNavigationLambda(pager, 1).invoke()
        PageNavigationLambda(pager, 1).invoke()
        // Two invocations with 1 still leave the pager on page 1.
        assertEquals(1, page.current())
        PageNavigationLambda(pager, 2).invoke()
        PageNavigationLambda(pager, 0).invoke()
        // The invocation with 2 followed by the one with 0 brings the pager back to page 0.
        assertEquals(0, page.current())
    }
}
