/*
 * Exercises view attach and detach handling under Robolectric, with views added to a FrameLayout
 * that is the activity's content. AttachStateListener registers component callbacks while a view
 * is attached, and on detach it unregisters them, cancels a Job, or disposes a ComposeHostView's
 * children. A pooling ancestor, tagged is_pooling_container_tag, keeps those children. Owner
 * lookup prefers a ViewModelStoreOwner provided in the composition over the one tagged on the host
 * view tree. The gesture binder excludes a popup's full size.
 */
package unnamed

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.mitefen.aifaceagingandchanger.R
import kotlinx.coroutines.Job
import com.mitefen.aifaceagingandchanger.resetWorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttachStateListenerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val root = FrameLayout(activity).also { activity.setContentView(it) }

    @After
    fun tearDown() = resetWorkManager()

    /**
     * The listener is added before the view joins the root, so it sees the attach event.
     */
    private fun attached(view: View, listener: AttachStateListener) = view.also {
        it.addOnAttachStateChangeListener(listener)
        root.addView(it)
    }

    @Test
    fun callbacksAreRegisteredWhileAttachedAndTheJobIsCancelledOnDetach() {
        val holder = ComponentCallbacksHolder(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {}
            override fun onLowMemory() {}
        })
        // Attaching registers the holder's callbacks; removing the view unregisters them.
        val view = attached(View(activity), AttachStateListener(holder, 0))
        assertTrue(holder.registered)
        val job = Job()
        // A second listener over a Job is added after attach; only its detach event matters here.
        view.addOnAttachStateChangeListener(AttachStateListener(job, 3))
        root.removeView(view)
        assertFalse(holder.registered)
        assertTrue(job.isCancelled)
    }

    @Test
    fun viewModelStoreOwnerComesFromTheLocalOrElseFromTheHostViewTree() {
        val owner = ViewModelStoreOwner { ViewModelStore() }
        root.setTag(R.id.view_tree_view_model_store_owner, owner)
        val hosted = View(activity).also { root.addView(it) }
        val composer = ComposerInstance(mapOf<Any, Any>(AndroidLocals.localView to hosted))
        val provided = ViewModelStoreOwner { ViewModelStore() }
        val found = mutableListOf<Any?>()
        // The first lookup has no provided owner, so it reaches the owner tagged on root through
        // the hosted view in localView. Inside provideAll, the provided owner wins.
        composer.compose { c, _ ->
            found += ViewLocalProvider.resolveViewOwner(c as Composer)
            ThrowableUtils.provideAll(arrayOf(ViewLocalProvider.ViewLocalKey.provides(provided)), { c2, _ ->
                found += ViewLocalProvider.resolveViewOwner(c2 as Composer)
            }, composer, 0)
        }
        assertEquals(listOf(owner, provided), found)
    }

    @Test
    fun popupExcludesItsWholeAreaFromSystemGestures() {
        val popup = View(activity)
        // A 30 by 40 popup gets a single exclusion rect from its origin to its full size.
        GestureExclusionRectBinder(0).setGestureExclusionRects(popup, 30, 40)
        assertEquals(listOf(android.graphics.Rect(0, 0, 30, 40)), popup.systemGestureExclusionRects)
    }

    @Test
    fun compositionIsDisposedOnDetachUnlessAnAncestorPools() {
        // The pooling tag on this parent makes its ComposeHostView children keep their content on
        // detach.
        val pooling = FrameLayout(activity).apply { setTag(R.id.is_pooling_container_tag, true) }
        root.addView(pooling)
        val pooled = ComposeHostView(activity).apply { addView(View(activity)) }
        pooled.addOnAttachStateChangeListener(AttachStateListener(pooled, 2))
        pooling.addView(pooled)
        val plain = ComposeHostView(activity).apply { addView(View(activity)) }
        attached(plain, AttachStateListener(plain, 2))
        pooling.removeView(pooled)
        root.removeView(plain)
        // pooled keeps its child because its parent pools; plain has no pooling ancestor and loses
        // its child.
        assertEquals(1, pooled.childCount)
        assertEquals(0, plain.childCount)
    }
}
