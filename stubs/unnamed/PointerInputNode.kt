package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Stand-in for Compose's suspending pointer-input node (a renderer, not rebuilt): it starts
 * pointer-input handlers, each on its own [PointerScopeImpl], and hands each pointer event to them
 * pass by pass (Initial, Main, Final), as the platform's input dispatch would.
 */
class PointerInputNode(
    @JvmField var bounds: Long,
    @JvmField val touchPadding: Long = 0L,
    @JvmField val touchSlop: Float = 8f,
) : RenderCallback {
    private val scopes = mutableListOf<PointerScopeImpl>()

    /** Starts a handler, a `suspend PointerScopeImpl.() -> Unit` block; onDone gets its end. */
    fun start(handler: TwoArgFunction, onDone: (Result<Any?>) -> Unit = {}) {
        val scope = PointerScopeImpl(this)
        scopes.add(scope)
        val completion = object : Continuation<Any?> {
            override val context = EmptyCoroutineContext

            override fun resumeWith(result: Result<Any?>) {
                scopes.remove(scope)
                onDone(result)
            }
        }
        val outcome = handler.invoke(scope, completion)
        if (outcome !== kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) completion.resumeWith(Result.success(outcome))
    }

    /** Sends one event through all three passes. */
    fun dispatch(event: ResultList) {
        for (pass in Dispatcher.entries) onEvent(event, pass, bounds)
    }

    override fun onEvent(results: ResultList, dispatcher: Dispatcher, frameTimeMicros: Long) {
        bounds = frameTimeMicros
        for (scope in scopes.toList()) scope.offer(results, dispatcher)
    }

    /** Cancels pointer input: every waiting handler gets a cancellation. */
    override fun render() {
        for (scope in scopes.toList()) scope.cancel(CancellationException("pointer input cancelled"))
    }
}
