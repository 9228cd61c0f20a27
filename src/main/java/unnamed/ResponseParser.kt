package unnamed

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** Reads fields of a backend JSON reply, which may wrap its payload in nested objects (e.g. "data"). */
object ResponseParser {
    /** The first object, depth first from [root], that has all [keys]; [root] itself when none has. */
    @JvmStatic
    fun findObjectWith(root: JsonObject, vararg keys: String): JsonObject = find(root, keys) ?: root

    private fun find(node: JsonObject, keys: Array<out String>): JsonObject? {
        if (keys.all(node::has)) return node
        for ((_, child) in node.entrySet()) {
            if (child.isJsonObject) find(child.asJsonObject, keys)?.let { return it }
        }
        return null
    }

    /** The field's text, or null when it is missing or not a JSON string. */
    @JvmStatic
    fun stringValue(node: JsonObject, name: String): String? =
        node.get(name)?.takeIf(::isString)?.asString

    /** The field as a whole number, or null when it is missing or not a number. */
    @JvmStatic
    fun longValue(node: JsonObject, name: String): Long? =
        node.get(name)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asLong

    private fun isString(element: JsonElement) = element.isJsonPrimitive && element.asJsonPrimitive.isString
}
