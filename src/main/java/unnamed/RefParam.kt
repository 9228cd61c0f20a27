/*
 * Options of the "life" feature: a lifestyle plus an optional extra, reported as a Param.
 */
package unnamed

/** The "life" feature's options. */
data class RefParam(@JvmField val lifestyle: String, @JvmField val extra: String = "") : Param {
    override fun getType(): String = "life"

    override fun getExtra(): String = extra
}
