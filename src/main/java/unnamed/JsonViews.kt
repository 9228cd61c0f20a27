package unnamed

import com.google.gson.JsonElement
import com.google.gson.JsonObject

// Gson's tree, as SuspendBlockRunner's presign body reads it.
typealias JsonValue = JsonElement
typealias KeySetView = Set<String>
typealias EntryIterator = Iterator<String>

/** The members of a JSON object, in their order. */
val JsonObject.content: Map<String, JsonElement> get() = asMap()

fun JsonElement.asObject(): JsonObject = asJsonObject

/** The next key, as the entry Gson's tree iterator hands out. */
fun EntryIterator.nextEntry(): Map.Entry<String, Unit> = java.util.AbstractMap.SimpleImmutableEntry(next(), Unit)
