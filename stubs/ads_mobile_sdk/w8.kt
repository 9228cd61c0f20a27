package ads_mobile_sdk

import com.google.gson.JsonElement

/** Stand-in for a GMA SDK JSON handler: a(item) reads one element as text. */
class w8 {
    fun a(item: JsonElement): String = if (item.isJsonPrimitive) item.asString else item.toString()
}
