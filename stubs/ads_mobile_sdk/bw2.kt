package ads_mobile_sdk

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** Stand-in for the GMA SDK's JSON helpers. */
object bw2 {
    @JvmStatic fun e(json: JsonObject, key: String): JsonArray? = json.get(key)?.takeIf { it.isJsonArray }?.asJsonArray

    @JvmStatic fun a(json: JsonObject, key: String, fallback: String): String =
        json.get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: fallback
}
