/*
 * Runs one deferred action chosen by kind, casting payload to the type that kind needs and passing
 * it delayMs. Kind 2 waits, then fails any pending continuation with a timeout; kinds above 4 fall
 * to the else branch.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedCallbackContinuation(private val kind: Int, private val delayMs: Long, private val payload: Any) {
	suspend fun run() {
		when (kind) {
			0 -> {
				val forwarder = payload as ValueForwarder
				forwarder.target.accept(delayMs)
			}
			1 -> {
				val dispatcher = payload as ValueDispatcher
				ValueDispatcher.dispatch(dispatcher, LongWrapper(delayMs), DispatchOptions.standard)
			}
			2 -> {
				val timeout = payload as PendingTimeout
				// delay returns at once for non-positive time, so the wait is at least 8 ms in
				// total, e.g. delayMs 5 gives 0 + 8.
				delay(delayMs - 8)
				delay(8)
				val continuation = timeout.continuation
				if (continuation != null) { continuation.resumeWith(Result.failure(TimeoutElapsedException(delayMs))) }
			}
			3 -> {
				val component = payload as ads_mobile_sdk.p22
				component.a(delayMs, null, null, false)
			}
			4 -> {
				val holder = payload as ServiceHolder
				holder.run { (service as ads_mobile_sdk.iv1).e(delayMs) }
			}
			else -> {
				val component = payload as ads_mobile_sdk.p30
				component.a(component.m, component.o, delayMs)
			}
		}
	}
}
