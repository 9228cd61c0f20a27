/*
 * Holds a feature's cost, its template string and its list of configuration options.
 */
package unnamed

class HairFeature(@JvmField val cost: Int, @JvmField val template: String, @JvmField val options: List<ConfigOption>)
