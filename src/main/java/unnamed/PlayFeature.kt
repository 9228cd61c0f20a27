/*
 * Holds a feature's ratio choices, its cost and its cap on reference images.
 */
package unnamed

class PlayFeature(@JvmField val ratioOptions: List<RatioOption>, @JvmField val cost: Int, @JvmField val maxReferenceImages: Int)
