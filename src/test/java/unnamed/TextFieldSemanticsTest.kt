/*
 * Builds a text field node over "abc" with "b" selected and checks the semantics it applies when
 * enabled and when disabled. It also checks that setText and applyTextIfEnabled send the new value
 * through the input state's callback, which records each value in values.
 */
package unnamed

import kotlin.jvm.functions.Function1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class TextFieldSemanticsTest {
    private val values = mutableListOf<TextValue>()
    /**
     * packRange(1, 2) selects the single character "b".
     */
    private val value = TextValue("abc", TextRanges.packRange(1, 2), 4)
    private val node = MapNodeContentModifier().apply {
        textValue = value
        rawStyle = DisplayText(AnnotatedText("abc", null))
        layoutNode = TextInputState(EditProcessor(value)) { values += it }
        config = InputOptions(6, 0)
        isEnabled = true
    }

    /**
     * A fresh SemanticsConfig on each call keeps properties from an earlier call from carrying
     * over.
     */
    private fun semantics() = SemanticsConfig().also { node.applySemanticsProperties(it) }

    @Test
    fun anEnabledFieldWithASelectionOffersEditingAndItsSetTextReplacesTheText() {
        val config = semantics()
        assertEquals(true, config.properties[TextSemanticsKeys.editable])
        assertEquals(ContentKinds.emailAddress, config.properties[TextSemanticsKeys.contentKind])
        assertSame(value.text, config.properties[TextSemanticsKeys.editableText])
        assertEquals(listOf("cutText", "copyText", "pasteText").toSet(), listOf("cutText", "copyText", "pasteText").filter { key ->
            config.properties.keys.any { it.name == key }
        }.toSet())
        ((config.properties[TextSemanticsActions.setText] as LabeledAction).action as Function1<Any?, Any?>).invoke(AnnotatedText("xyz", null))
        // setText replaces the whole text and collapses the selection to the end, so "xyz" gets
        // the cursor at 3.
        assertEquals("xyz" to TextRanges.packRange(3, 3), values.single().text.text to values.single().selection)
    }

    @Test
    fun aDisabledFieldIsReadOnlyAndTextGoesThroughTheInputSession() {
        node.isEnabled = false
        val config = semantics()
        assertEquals(false, config.properties[TextSemanticsKeys.editable])
        assertNull(config.properties[TextSemanticsActions.setText])
        node.layoutNode.inputSession = InputSession()
        // The new text replaces the selected "b" between 1 and 2, so "abc" becomes "aZc".
        MapNodeContentModifier.applyTextIfEnabled(node.layoutNode, "Z", true)
        assertEquals("aZc", values.single().text.text)
        // The session holds the very value that was reported, not an equal copy.
        assertSame(values.single(), node.layoutNode.inputSession.state)
    }
}
