package unnamed

/** The feature keys rendered by the image-generation route. */
object AiImageGenFeatures {
    @JvmField
    val keys = FeatureRegistry.BY_KEY.values.filter { it.feature == FeatureType.AiImageGen }.map { it.key }.toSet()
}
