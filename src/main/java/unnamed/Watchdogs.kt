package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Log

/** Main-thread timeouts: a scheduled task runs once after its delay unless cancelled first. */
object Watchdogs {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic fun schedule(delayMillis: Long, name: String, onTimeout: Runnable): Runnable {
        val task = Runnable {
            Log.w("MiteFenWatchdog", "$name fired after $delayMillis ms")
            onTimeout.run()
        }
        main.postDelayed(task, delayMillis)
        return task
    }

    @JvmStatic fun cancel(task: Runnable?) {
        if (task != null) main.removeCallbacks(task)
    }
}
