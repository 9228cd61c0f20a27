package unnamed

import com.google.gson.JsonObject

/** The JSON body of a presign request. */
object PresignCodec {
    @JvmStatic
    fun encode(request: PresignRequest): JsonObject = JsonObject().apply {
        addProperty("purpose", request.purpose.value)
        addProperty("fileName", request.fileName)
        addProperty("contentType", "image/jpeg")
    }
}
