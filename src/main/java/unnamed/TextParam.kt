/*
 * The career feature's params: a profession, plus the extra that getExtra returns.
 */
package unnamed

/** The "career" feature's options. */
data class TextParam(@JvmField val profession: String, @JvmField val extra: String = "") : Param {
    override fun getType(): String = "career"

    override fun getExtra(): String = extra
}
