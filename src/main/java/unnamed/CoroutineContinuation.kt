/*
 * Names a continuation whose result may be any nullable value.
 */
package unnamed

typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
