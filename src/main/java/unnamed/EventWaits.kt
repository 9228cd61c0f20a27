package unnamed

object EventWaits {
    /** Returns once no pointer is pressed, waiting for events of the given pass while one is. */
    suspend fun await(scope: PointerScopeImpl, pass: Dispatcher) {
        var event = scope.currentEvent
        while (event.changes.any { it.pressed }) event = scope.awaitEvent(pass)
    }
}
