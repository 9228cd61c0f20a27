/*
 * The orientation a drag reads: Vertical takes the y delta, Horizontal the x.
 */
package unnamed

enum class Axis { Vertical, Horizontal }
