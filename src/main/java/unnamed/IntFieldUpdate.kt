package unnamed

/** Sets the future feature's target age (kind 1) or the hair strength (kind 0). */
class IntFieldUpdate(private val value: Int, kind: Int) : (Param) -> Param {
    override fun invoke(param: Param): Param = when (param) {
        is YearsParam -> param.copy(targetAge = value)
        is PercentParam -> param.copy(strength = value)
        else -> param
    }
}
