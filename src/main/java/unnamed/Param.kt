package unnamed

/** A feature's chosen options: its feature key and the user's extra instructions. */
interface Param {
    fun getType(): String

    fun getExtra(): String
}
