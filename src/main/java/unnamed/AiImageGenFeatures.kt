package unnamed

/** The feature keys rendered by the image-generation route. */
object AiImageGenFeatures {
    @JvmField
    val keys = setOf("timeline", "hair", "young", "gen", "couple", "family", "decade", "life", "career", "portrait", "play")
}
