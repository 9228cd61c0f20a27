/*
 * Wraps one Long, with value equality from the data class.
 */
package unnamed

data class LongWrapper(@JvmField val value: Long)
