package unnamed

/** The backend's AI routes: `/v1/ai/<id>`. */
enum class FeatureType(@JvmField val id: String, @JvmField val endpoint: String?, @JvmField val supportsRecovery: Boolean) {
    AgeTransformation("age-transformation", "age-transformation", true),
    PhotoRestore("photo-restore", "photo-restore", true),
    AiImageGen("ai-image-gen", "ai-image-gen", true),
    CheckNsfw("check-nsfw", null, false);

    /** The key of this route in the remote config. */
    @JvmField val key: String = id

    val isEnabled: Boolean get() = endpoint != null

    fun isTrackable(): Boolean = endpoint != null

    companion object
}
