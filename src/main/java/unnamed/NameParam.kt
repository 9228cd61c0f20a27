/*
 * Options for the "timeline" feature: a preset and extra text, which is empty by default.
 */
package unnamed

/** The "timeline" feature's options. */
data class NameParam(@JvmField val preset: String, @JvmField val extra: String = "") : Param {
    override fun getType(): String = "timeline"

    override fun getExtra(): String = extra
}
