/*
 * Returns a copy of a feature's params with one text option set to value, choosing the field by
 * the param's type; other types come back unchanged.
 */
package unnamed

/** Sets one text option of a feature's params; [kind] says which (the play prompt is 5, its style 6). */
class TextFieldUpdate(private val value: String, private val kind: Int) : (Param) -> Param {
    /**
     * Only ValueParam reads kind: kind 6 sets style, and any other kind sets prompt.
     */
    override fun invoke(param: Param): Param = when (param) {
        is NameParam -> param.copy(preset = value)
        is PercentParam -> param.copy(style = value)
        is OptionParam -> param.copy(stage = value)
        is LabelParam -> param.copy(mode = value)
        is CoupleOption -> CoupleOption.copy(param, value, null, null, 6)
        is IdListParam -> param.copy(preset = value)
        is StyleParam -> param.copy(era = value)
        is RefParam -> param.copy(lifestyle = value)
        is TextParam -> param.copy(profession = value)
        is CountParam -> param.copy(prompt = value)
        is ValueParam -> if (kind == 6) param.copy(style = value) else param.copy(prompt = value)
        else -> param
    }
}
