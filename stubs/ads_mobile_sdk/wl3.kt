package ads_mobile_sdk

import android.os.Handler
import android.os.Looper

/** Stand-in for a GMA SDK loader: a() runs its work now, e.a(delay, task) runs a task later on the main thread. */
class wl3(private val work: Runnable) {
    @JvmField val e = Delayer()

    fun a() = work.run()

    class Delayer {
        fun a(delayMillis: Long, task: Runnable) {
            Handler(Looper.getMainLooper()).postDelayed(task, delayMillis)
        }
    }
}
