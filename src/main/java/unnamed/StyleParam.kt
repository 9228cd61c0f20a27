/*
 * Decade feature options: the era id and optional extra text, typed "decade".
 */
package unnamed

/** The "decade" feature's options. */
data class StyleParam(@JvmField val era: String, @JvmField val extra: String = "") : Param {
    override fun getType(): String = "decade"

    override fun getExtra(): String = extra
}
