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
