/*
 * Builds a half-open range, so until(2, 5) covers 2, 3 and 4, and until(5, 5) is empty.
 */
package unnamed

object RangeBuilder {
    @JvmStatic
    fun until(start: Int, end: Int): IntRange = start until end
}
