package unnamed

import kotlinx.coroutines.CoroutineScope

/** The consumer loop of a store's actor: applies queued updates until none is pending. */
class ActorTask(private val actor: LocalDataStore.Actor, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        do {
            actor.store.applyUpdate(actor.channel.channel.receive() as UpdateMessage)
        } while (actor.counter.value.decrementAndGet() != 0)
    }
}
