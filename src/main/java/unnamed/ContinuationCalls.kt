package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Hand-written state machines pass their continuation explicitly; these run a suspend call for them.

/** Runs [block] with [cont] as its completion: returns its value, or COROUTINE_SUSPENDED and resumes [cont] later. */
@Suppress("UNCHECKED_CAST")
fun callSuspend(cont: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(cont as Continuation<Any?>)

fun Job.join(cont: Continuation<*>): Any? = callSuspend(cont) { join() }

@Suppress("UNCHECKED_CAST")
fun Flow<*>.collect(collector: FlowCollector<*>, cont: Continuation<*>): Any? =
    callSuspend(cont) { (this as Flow<Any?>).collect(collector as FlowCollector<Any?>) }

fun FlowCollector<Any?>.emit(value: Any?, cont: Continuation<*>): Any? = callSuspend(cont) { emit(value) }

fun SendChannel<Any?>.send(element: Any?, cont: Continuation<*>): Any? = callSuspend(cont) { send(element) }

fun GalleryExporter.createShareIntent(file: java.io.File, cont: Continuation<*>): Any? = callSuspend(cont) { createShareIntent(file) }

fun ProtectedApiClient.request(
    method: String,
    path: String,
    body: ByteArray,
    headers: Map<String, String>,
    authenticated: Boolean,
    cont: Continuation<*>,
): Any? = callSuspend(cont) { executeRequest(method, path, body, headers, authenticated) }
