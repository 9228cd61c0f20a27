/*
 * A data class, so equality compares prompt and extra; its type is always "portrait".
 */
package unnamed

/** The "portrait" feature's options. */
data class CountParam(@JvmField val prompt: String, @JvmField val extra: String = "") : Param {
    override fun getType(): String = "portrait"

    override fun getExtra(): String = extra
}
