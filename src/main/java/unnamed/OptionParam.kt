/*
 * Options for the "young" feature: a stage and extra text, which is empty by default.
 */
package unnamed

/** The "young" feature's options. */
data class OptionParam(@JvmField val stage: String, @JvmField val extra: String = "") : Param {
    override fun getType(): String = "young"

    override fun getExtra(): String = extra
}
