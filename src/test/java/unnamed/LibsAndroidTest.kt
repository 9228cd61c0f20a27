/*
 * Robolectric tests of Android library code. They cover a TransitionSet with its children, window
 * metrics, saved-state registration, fragment reuse logging, binder proxies whose calls a
 * recording Binder reads back, a review callback, and background tasks for signals and text
 * measuring. WorkManager is reset after each test.
 */
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import com.google.android.gms.tasks.TaskCompletionSource
import com.mitefen.aifaceagingandchanger.resetWorkManager
import java.io.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LibsAndroidTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, so WorkManager state from one test cannot reach the next.
     */
    @After
    fun tearDown() = resetWorkManager()

    /** A transition that ends only when told to. */
    private class Held : Transition() {
        // Counts calls to B, so the test can see when the set has started this child.
        var runs = 0

        override fun B() {
            runs++
            H()
        }
    }

    /**
     * Records onAdded as "start" and onChanged as "end" and ignores the other callbacks.
     */
    private class Recorder : EventListener {
        val events = mutableListOf<String>()

        override fun onAdded(transition: Transition) {
            events += "start"
        }

        override fun onChanged(transition: Transition) {
            events += "end"
        }

        override fun onDetached(transition: Transition) = Unit

        override fun onRemoved() = Unit

        override fun onReset() = Unit
    }

    private class Owner : SavedStateRegistryOwner {
        val registry = LifecycleRegistry(this)
        val controller: SavedStateRegistryController = SavedStateRegistryController.create(this)

        override fun getLifecycle(): Lifecycle = registry

        override fun getSavedStateRegistry() = controller.savedStateRegistry
    }

    /** A binder service that records each call and answers true. */
    private class Service(val read: (Int, Parcel) -> String) : Binder() {
        val calls = mutableListOf<String>()

        /**
         * Records whatever read takes from the call, then writes no exception and 1 into the reply
         * when there is one; one-way calls pass a null reply.
         */
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            calls += read(code, data)
            reply?.writeNoException()
            reply?.writeInt(1)
            return true
        }
    }

    @Test
    fun transitionSetRunsItsChildrenTogetherOrInSequenceAndReportsItsStartAndEnd() {
        // The same checks run with A true and with A false; only the timing of the second child
        // differs.
        for (together in listOf(true, false)) {
            val first = Held()
            val second = Held()
            val set = TransitionSet().apply { A = together }
            set.J(first)
            set.J(second)
            val recorder = Recorder()
            set.a(recorder)
            set.B()
            // second.runs must be 1 right after set.B() only when A is true, and 1 in both cases
            // once first.n() has been called.
            assertEquals(if (together) 1 else 0, second.runs)
            first.n()
            assertEquals(1, second.runs)
            assertEquals(listOf("start"), recorder.events)
            second.n()
            // The recorder sees "end" only after both children have had n() called.
            assertEquals(listOf("start", "end"), recorder.events)
        }
    }

    @Test
    fun transitionSetPassesItsSettingsAndDurationOnToItsChildren() {
        val style = object : TransitionStyle() {}
        val set = TransitionSet()
        set.E(style)
        set.G(300)
        val child = Transition().apply { G(200) }
        set.J(child)
        assertSame(style, child.u)
        set.m(FrameLayout(context), TransitionValuesMaps(), TransitionValuesMaps(), ArrayList<Any?>(), ArrayList<Any?>())
        // After m, child.b is expected to be 300 + 200 = 500.
        assertEquals(500L, child.b)
    }

    @Test
    fun windowMetricsReadTheWindowBoundsAndDensity() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val window = activity.windowManager.currentWindowMetrics
        val calculator = WindowMetricsCalculator.INSTANCE
        // Bounds and density must match what the platform's currentWindowMetrics reports for the
        // same activity.
        val metrics = calculator.computeMetrics(activity, calculator)
        assertEquals(window.bounds, metrics.bounds.rect)
        assertEquals(window.density, metrics.density)
        assertEquals(window.bounds, calculator.currentMetrics(activity, calculator).bounds.rect)
    }

    @Test
    fun savedStateIsRegisteredUntilDestroyAndTheRestarterSavesItsClasses() {
        val owner = Owner()
        // Restore runs while the lifecycle is still in its initial state, before ON_CREATE.
        owner.controller.performRestore(null)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        val entry = SavedStateEntry().apply { state.values.putString("name", "x") }
        val registration = LifecycleRegistration("handle", entry)
        registration.attach(owner.savedStateRegistry, owner.lifecycle)
        // A second attach of the same registration is refused with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { registration.attach(owner.savedStateRegistry, owner.lifecycle) }
        RestarterSavedStateProvider(owner.savedStateRegistry).classesToRestore.add("a.B")
        val out = Bundle().also { owner.controller.performSave(it) }
        // Each provider's Bundle sits inside the registry's Bundle under its own key: "handle" for
        // the entry, and the Restarter key for the class list.
        val saved = out.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")!!
        assertEquals("x", saved.getBundle("handle")!!.getString("name"))
        assertEquals(arrayListOf("a.B"), saved.getBundle("androidx.savedstate.Restarter")!!.getStringArrayList("classes_to_restore"))
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // ON_DESTROY detaches the registration.
        assertFalse(registration.attached)
    }

    @Test
    fun fragmentReuseIsLoggedWhenFragmentLoggingIsOn() {
        // Debug logging is turned on for the FragmentManager tag before reporting, so the
        // violation is expected in that tag's log with its throwable.
        ShadowLog.setLoggable("FragmentManager", Log.DEBUG)
        FragmentStrictModeHelper.reportFragmentReuse(Fragment(), "old-id")
        val logged = ShadowLog.getLogsForTag("FragmentManager").single().throwable as ReuseViolation
        assertTrue(logged.message!!.endsWith("with previous ID old-id"))
    }

    @Test
    fun customTabsProxyWritesEachCallForTheServiceAndReadsItsAnswer() {
        val service = Service { code, data ->
            data.enforceInterface(RemoteCallbackInterface.DESCRIPTOR)
            when (code) {
                2 -> "warmup ${data.readLong()}"
                3 -> "session ${data.readStrongBinder() != null}"
                else -> "launch ${data.readStrongBinder() != null} ${data.readTypedObject(Uri.CREATOR)} " +
                    "${data.readTypedObject(Bundle.CREATOR)!!.getString("k")} ${data.readInt()}"
            }
        }
        val proxy = ServiceProxy().apply { binder = service }
        val callback = object : Binder(), CallbackBinder {
            override fun asBinder(): IBinder = this
        }
        // The expected record shows code 2 with 0, code 3 with the callback binder, and otherwise
        // the binder, the Uri, the Bundle and an int of -1.
        assertTrue(proxy.checkReady())
        assertTrue(proxy.notifyCallback(callback))
        assertTrue(proxy.notifyWithExtras(callback, Uri.parse("content://page"), bundleOf("k" to "v")))
        assertEquals(listOf("warmup 0", "session true", "launch true content://page v -1"), service.calls)
    }

    @Test
    fun playSessionRunnableSendsItsBundleAsShowOrEndSessionOnceBound() {
        val service = Service { code, data ->
            data.enforceInterface(HpoaService.DESCRIPTOR)
            "$code ${data.readTypedObject(Bundle.CREATOR)!!.getString("s")}"
        }
        val client = HpoaClient().apply { connection = HpoaConnection() }
        val bundle = bundleOf("s" to "x")
        // This run happens before the connection is bound, so nothing reaches the service.
        HpoaSessionRunnable(client, bundle, 0).run()
        client.connection.onServiceConnected(null, service)
        HpoaSessionRunnable(client, bundle, 0).run()
        HpoaSessionRunnable(client, bundle, 1).run()
        // Kind 0 arrives as code 2 and kind 1 as code 3, and each carries the bundle.
        assertEquals(listOf("2 x", "3 x"), service.calls)
        client.connection = null
        // With no connection at all, the run throws NullPointerException.
        assertThrows(NullPointerException::class.java) { HpoaSessionRunnable(client, bundle, 0).run() }
    }

    @Test
    fun reviewCallbackHandsTheReviewFlowIntentOnToItsTask() {
        val source = TaskCompletionSource<Any?>()
        val callback = InAppReviewCallback(ReviewServiceClient(), source)
        val intent = PendingIntent.getActivity(context, 0, Intent("review"), PendingIntent.FLAG_IMMUTABLE)
        val data = Parcel.obtain()
        // Builds the Parcel as a remote caller would: the interface token, then the Bundle holding
        // the intent. It is sent one-way, so there is no reply Parcel.
        data.writeInterfaceToken(callback.interfaceDescriptor!!)
        data.writeTypedObject(bundleOf("confirmation_intent" to intent), 0)
        callback.transact(2, data, null, IBinder.FLAG_ONEWAY)
        // The callback completes its task with that same PendingIntent.
        assertEquals(intent, source.task.result)
    }

    @Test
    fun backgroundTaskCollectsAdSignalsAndMeasuresTextsInASnapshot() {
        val source = object : SignalSource {
            override fun collect(signals: MutableMap<Any?, Any?>) {
                signals["plain"] = true
            }

            override fun collectWithView(signals: MutableMap<Any?, Any?>, context: Context, view: View) {
                signals["view"] = view
            }
        }
        val view = View(context)
        // Kind 0 must collect with the view and kind 1 without it; both must also add "ts" and the
        // context under "ctx".
        for (kind in 0..1) {
            val signals = HashMap<Any?, Any?>()
            BackgroundTask(ads_mobile_sdk.k43(ads_mobile_sdk.ia3(setOf(source))), signals, context, view, null, "x", kind).run()
            assertEquals(if (kind == 0) view else true, signals[if (kind == 0) "view" else "plain"])
            assertTrue(signals.containsKey("ts"))
            assertSame(context, signals["ctx"])
        }
        val cache = LayoutCache()
        val reported = mutableMapOf<CharSequence, Float>()
        val style = Shape(0, TextUnits.UNSPECIFIED, null, null, null, 0, 0, 0, null, null, 0)
        val density = object : DensityInfo, Serializable {}
        val resolver = FontResolver(null, null, FallbackTypefaceFactory(), null)
        // Kind 2 measures each text and reports its width; the widths must equal those stored in
        // the cache, and the longer text must be wider.
        BackgroundTask(style, density, listOf("ab", "abcd"), resolver, cache, MeasureCallback { text, width -> reported[text] = width }, 2).run()
        assertEquals(cache.widths, reported)
        assertTrue(reported["abcd"]!! > reported["ab"]!!)
        assertSame(j54.a, j54.h())
    }
}
