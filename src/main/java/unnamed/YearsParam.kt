/*
 * Carries a target age and optional extra text, reported under type "future".
 */
package unnamed

/** The "future" feature's options. */
data class YearsParam(@JvmField val targetAge: Int, @JvmField val extra: String = "") : Param {
    override fun getType(): String = "future"

    override fun getExtra(): String = extra
}
