package unnamed

/** Starts a new press on the scope. */
class ResetPressLambda(@JvmField val pressScope: PressScope, completion: Any?, kind: Int) : PressStep() {
    override suspend fun run() = pressScope.reset()
}
