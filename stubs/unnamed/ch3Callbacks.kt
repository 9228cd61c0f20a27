// Stand-in for Coil 2's image-loader internals (obfuscated; Coil is not served here): the system callbacks
// holder: a weak reference to the loader and the context they are registered with.
package unnamed

import android.content.ComponentCallbacks
import android.content.res.Configuration
import java.lang.ref.WeakReference

class ch3Callbacks(loader: ch3) : ComponentCallbacks {
    @JvmField val a = WeakReference(loader)
    @JvmField var b: android.content.Context? = null

    /** Shuts the callbacks down. */
    fun b() {
        b?.unregisterComponentCallbacks(this)
        a.clear()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    @Deprecated("ComponentCallbacks")
    override fun onLowMemory() {}
}
