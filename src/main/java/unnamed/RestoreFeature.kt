package unnamed

/**
 * The photo restore feature: the restoration level of a plain restore and of a colorized one, the
 * extra cost of colorizing, whether faces are enhanced, and the presets with their prompts.
 */
class RestoreFeature(
    @JvmField val cost: Int,
    @JvmField val colorizeCost: Int,
    @JvmField val standardModel: RestorationLevel,
    @JvmField val colorizeModel: RestorationLevel,
    @JvmField val faceEnhance: Boolean,
    @JvmField val presets: List<PresetOption>,
)
