package unnamed

/** What an uploaded photo is for: the presign request's purpose. */
enum class UploadType(@JvmField val value: String) {
    NsfwImage("nsfw-image"),
    AiImageGenImage("ai-image-gen-image"),
}
