package unnamed

import kotlin.coroutines.Continuation

/** The consumer loop of a store's actor, as a `suspend CoroutineScope.() -> Unit` block: applies queued updates until none is pending. */
class ActorTask(private val actor: LocalDataStore.Actor, completion: Any?, kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, cont: Any?): Any? = callSuspend(cont as Continuation<*>) {
        do {
            actor.store.applyUpdate(actor.channel.channel.receive() as UpdateMessage)
        } while (actor.counter.value.decrementAndGet() != 0)
    }
}
