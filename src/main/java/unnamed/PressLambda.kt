package unnamed

/** Runs the press handler for the down change's position. */
class PressLambda(
    @JvmField val onPress: PressHandler,
    @JvmField val pressScope: PressScope,
    @JvmField val down: PointerChange,
    completion: Any?,
    kind: Int,
) : PressStep() {
    override suspend fun run() = onPress(pressScope, OffsetBox(down.position))
}
