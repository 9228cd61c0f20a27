/*
 * Turns the measurement manager's callback into a suspending call that resumes with Unit on
 * success or throws the reported exception. Callers pass their own Continuation and get back
 * callSuspend's result.
 */
package unnamed

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.os.OutcomeReceiver
import android.view.InputEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Attribution reporting through the platform's measurement API. */
class MeasurementClient(@JvmField val api: Api) {
    class Api(private val manager: MeasurementManager) {
        fun registerSource(source: Uri, event: InputEvent?, cont: Continuation<*>): Any? = callSuspend(cont) {
            suspendCancellableCoroutine<Any?> { waiter ->
                manager.registerSource(source, event, Runnable::run, object : OutcomeReceiver<Any, Exception> {
                    override fun onResult(result: Any) = waiter.resume(Unit)

                    override fun onError(error: Exception) = waiter.resumeWithException(error)
                })
            }
        }
    }
}
