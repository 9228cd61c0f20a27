package unnamed

/** Turns a scroll or drag delta into the amount consumed (a Number). */
interface DeltaLambda {
    suspend fun invoke(delta: Float): Any
}
