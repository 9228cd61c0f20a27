/*
 * Feature settings made of a cost, a template string and config options.
 */
package unnamed

class YoungFeature(@JvmField val cost: Int, @JvmField val template: String, @JvmField val stages: List<ConfigOption>)
