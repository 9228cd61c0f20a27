package unnamed

import ads_mobile_sdk.ha
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs one dispatched event in the scope it is launched in. */
class ScopedTask(private val event: ha, cont: Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = event(scope)
}
