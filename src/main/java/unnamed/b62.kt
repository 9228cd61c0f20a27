@file:Suppress("ClassName")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** kotlinx.coroutines' builders, as the decompiled code calls them (a null context or start is the default). */
object b62 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun B(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun m(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Deferred<Any?> =
        scope.async(context ?: EmptyCoroutineContext, CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Any?)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun M(context: CoroutineContext, block: Any): Any? = withContext(context, block as suspend CoroutineScope.() -> Any?)

    /** Channel(capacity) (mask and onUndeliveredElement left at their defaults). */
    @JvmStatic
    fun a(capacity: Int, mask: Int, onUndelivered: Any?): h00 = h00(Channel(capacity))

    /** Compose's rememberComposableLambda, R8-merged here: the stand-in composer's ComposableLambdas. */
    @JvmStatic
    fun G(key: Int, block: Any, composer: be0): uc0 = ComposableLambdas.rememberLambda(key, block, composer)
}
