package unnamed

/** How a scrollable settles after a fling: it scrolls the scope and gives the velocity left over. */
interface FlingStrategy {
    suspend fun performFling(scope: FlingScope, currentVelocity: Float): Any?
}
