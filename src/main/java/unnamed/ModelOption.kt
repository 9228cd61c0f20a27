/*
 * Immutable model choice for a feature: id, label and whether it is the default.
 */
package unnamed

class ModelOption(@JvmField val feature: FeatureType, @JvmField val id: String, @JvmField val label: String, @JvmField val isDefault: Boolean)
