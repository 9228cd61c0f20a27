package unnamed

import android.util.Log

/** Runs optional work whose failure must not stop the caller; the failure is logged under [tag]. */
object SafeRun {
    fun attempt(tag: String, block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            Log.w("SafeRun", tag, e)
        }
    }
}
