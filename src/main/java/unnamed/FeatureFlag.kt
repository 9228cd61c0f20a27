package unnamed

/**
 * A feature priced as a whole whose options each carry their own prompt (couple, family).
 */
class FeatureFlag(@JvmField val cost: Int, @JvmField val options: List<PresetOption>)
