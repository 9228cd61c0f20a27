package unnamed

/** The studio's features: their keys, titles, backend routes and whether they render the source photo. */
object FeatureRegistry {
    data class Definition(val key: String, val title: String, val feature: FeatureType, val usesSourcePhoto: Boolean, val flagged: Boolean = false)

    @JvmField
    val BY_KEY: Map<String, Definition> = listOf(
        Definition("future", "Future", FeatureType.AgeTransformation, true),
        Definition("timeline", "Timeline", FeatureType.AiImageGen, true),
        Definition("hair", "Hair", FeatureType.AiImageGen, true),
        Definition("young", "Younger", FeatureType.AiImageGen, true),
        Definition("restore", "Restore", FeatureType.PhotoRestore, true),
        Definition("gen", "Generations", FeatureType.AiImageGen, true),
        Definition("couple", "Couple", FeatureType.AiImageGen, true),
        Definition("family", "Family", FeatureType.AiImageGen, true),
        Definition("decade", "Decade", FeatureType.AiImageGen, true),
        Definition("life", "Lifestyle", FeatureType.AiImageGen, true),
        Definition("career", "Career", FeatureType.AiImageGen, true),
        Definition("portrait", "Portrait", FeatureType.AiImageGen, true),
        Definition("play", "Play", FeatureType.AiImageGen, false),
    ).associateBy { it.key }

    @JvmStatic
    fun definition(key: String?): Definition = BY_KEY[key] ?: throw IllegalArgumentException("Unknown featureKey: $key")

    @JvmStatic
    fun featureFor(key: String?): FeatureType? = BY_KEY[key]?.feature
}

fun isKnownFeature(key: String): Boolean = key in FeatureRegistry.BY_KEY

/** The route a feature's renders are submitted on. */
fun FeatureType.Companion.fromFeatureKey(key: String): FeatureType = FeatureRegistry.definition(key).feature

/** Every render route spends coins; the safety check is not a render. */
fun FeatureType.spendsCoins(): Boolean = this != FeatureType.CheckNsfw
