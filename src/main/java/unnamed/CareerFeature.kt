/*
 * A feature's cost, text template and suggested options, fixed at construction.
 */
package unnamed

class CareerFeature(@JvmField val cost: Int, @JvmField val template: String, @JvmField val suggestions: List<CareerOption>)
