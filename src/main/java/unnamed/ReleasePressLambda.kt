package unnamed

/** Ends the press: kind 0 cancels it, kind 1 releases it. */
class ReleasePressLambda(@JvmField val pressScope: PressScope, completion: Any?, @JvmField val kind: Int) : PressStep() {
    override suspend fun run() = if (kind == 0) pressScope.cancel() else pressScope.release()
}
