package unnamed

/**
 * An option of a feature list (hair styles, young stages, generations, eras, lifestyles): value is
 * what the option stands for under the list's own key; cost, when set, prices the option instead of
 * the feature.
 */
class ConfigOption(
    @JvmField val id: String,
    @JvmField val label: String,
    @JvmField val value: String,
    @JvmField val sublabel: String?,
    @JvmField val isDefault: Boolean,
    @JvmField val cost: Int? = null,
)
