package unnamed

/** The render routes' request bodies, sent as JSON. */
data class AgeRequest(val age: Int, val imageUrl: String, val prompt: String?, val model: String)

data class RestoreRequest(val imageUrl: String, val mode: String, val faceEnhance: Boolean, val prompt: String?, val model: String)

data class ImageGenRequest(val images: List<String>, val prompt: String, val style: String, val model: String)
