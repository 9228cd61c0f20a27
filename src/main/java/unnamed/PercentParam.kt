/*
 * A Param whose type is always "hair"; getExtra returns the extra text, which is empty by default.
 */
package unnamed

/** The "hair" feature's options. */
data class PercentParam(@JvmField val style: String, @JvmField val strength: Int, @JvmField val extra: String = "") : Param {
    override fun getType(): String = "hair"

    override fun getExtra(): String = extra
}
