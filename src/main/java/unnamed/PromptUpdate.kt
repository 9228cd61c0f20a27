/*
 * Returns a feature's params with only the extra instructions replaced, checking each known Param
 * type in turn and copying the match.
 */
package unnamed

/** Sets a feature's extra instructions (the text the user adds to any feature). */
class PromptUpdate(private val extra: String, kind: Int) : (Param) -> Param {
    /**
     * CoupleOption goes through its static copy helper, with null for the two values before extra
     * and 3 as the last argument. Any Param not listed here comes back unchanged and keeps its old
     * extra text.
     */
    override fun invoke(param: Param): Param = when (param) {
        is YearsParam -> param.copy(extra = extra)
        is NameParam -> param.copy(extra = extra)
        is PercentParam -> param.copy(extra = extra)
        is OptionParam -> param.copy(extra = extra)
        is LabelParam -> param.copy(extra = extra)
        is GenerationsParam -> param.copy(extra = extra)
        is CoupleOption -> CoupleOption.copy(param, null, null, extra, 3)
        is IdListParam -> param.copy(extra = extra)
        is StyleParam -> param.copy(extra = extra)
        is RefParam -> param.copy(extra = extra)
        is TextParam -> param.copy(extra = extra)
        is CountParam -> param.copy(extra = extra)
        is ValueParam -> param.copy(extra = extra)
        else -> param
    }
}
