package unnamed

/** Turns the restore feature's colorize option on or off. */
class FlagUpdate(private val enabled: Boolean) : (Param) -> Param {
    override fun invoke(param: Param): Param = if (param is LabelParam) param.copy(colorize = enabled) else param
}
