/*
 * Holds a feature's cost, template text and list of config options.
 */
package unnamed

class LifeFeature(@JvmField val cost: Int, @JvmField val template: String, @JvmField val options: List<ConfigOption>)
