/*
 * Reports the type "restore" and its extra text, which stays empty unless given.
 */
package unnamed

/** The "restore" feature's options. */
data class LabelParam(@JvmField val mode: String, @JvmField val colorize: Boolean, @JvmField val extra: String = "") : Param {
    override fun getType(): String = "restore"

    override fun getExtra(): String = extra
}
