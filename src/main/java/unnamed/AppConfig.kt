package unnamed

/**
 * What the renders read from the remote config: the coins a new user starts with, the feature
 * catalogue, the AI models offered per feature type, and the model chosen for a feature key.
 */
class AppConfig(
    @JvmField val initialCredit: Int,
    @JvmField val catalog: FeatureSet,
    @JvmField val modelsByFeature: Map<FeatureType, List<ModelOption>>,
    @JvmField val featureModels: Map<String, String>,
)

// The model a feature renders with: the one the config picks for its key, else the default model of
// its feature type. An unknown key throws.
fun modelFor(config: AppConfig, featureKey: String): String =
    config.featureModels[featureKey] ?: config.modelsByFeature.getValue(ProfileInstallerTypefaces.featureFromKey(featureKey)).first().id
