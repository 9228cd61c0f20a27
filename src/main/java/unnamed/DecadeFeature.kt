/*
 * Holds a decade feature's cost, prompt template and era options, fixed at construction.
 */
package unnamed

class DecadeFeature(@JvmField val cost: Int, @JvmField val template: String, @JvmField val eras: List<ConfigOption>)
