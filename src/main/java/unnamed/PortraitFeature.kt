/*
 * Holds a feature's cost, its prompt template and its idea options.
 */
package unnamed

class PortraitFeature(@JvmField val cost: Int, @JvmField val template: String, @JvmField val ideas: List<IdeaOption>)
