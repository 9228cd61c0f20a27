/*
 * Intersects rectangles and tests whether one contains another, comparing edges one by one.
 */
package unnamed

/** A rectangle in pixels. */
data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    /**
     * Inputs that do not overlap give right < left or bottom < top; no emptiness check is made.
     */
    fun intersect(other: Bounds) =
        Bounds(maxOf(left, other.left), maxOf(top, other.top), minOf(right, other.right), minOf(bottom, other.bottom))

    /**
     * Edges may touch, so equal rectangles contain each other.
     */
    fun contains(other: Bounds) =
        other.left >= left && other.top >= top && other.right <= right && other.bottom <= bottom
}
