/*
 * Reports the type "family" and passes extra through unchanged, defaulting it when omitted.
 */
package unnamed

/** The "family" feature's options. */
data class IdListParam(@JvmField val preset: String, @JvmField val extra: String = "") : Param {
    override fun getType(): String = "family"

    override fun getExtra(): String = extra
}
