package unnamed

object DownDetector {
    /** Waits for an event in which every pointer went down and nothing consumed it; gives its first change. */
    suspend fun awaitDown(scope: PointerScopeImpl, defaults: Int): PointerChange {
        while (true) {
            val event = scope.awaitEvent()
            if (event.changes.all { !it.isConsumed() && !it.previousPressed && it.pressed }) return event.changes[0]
        }
    }
}
