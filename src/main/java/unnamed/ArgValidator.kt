package unnamed

import com.google.gson.JsonObject

/**
 * Reads an option of a feature list: id, label, the text under the list's value key, and a
 * sublabel where the list allows one, and its own cost if it has one. Keys outside allowedKeys are
 * refused.
 */
class ArgValidator(
    reader: FeatureConfigReader,
    private val allowedKeys: Set<*>,
    private val valueKey: String,
    private val allowSublabel: Boolean,
) : (Any?, Any?) -> Any? {
    override fun invoke(entry: Any?, path: Any?): Any? {
        val item = entry as JsonObject
        val at = path as String
        FeatureConfigReader.checkUnsupportedKeys(item, allowedKeys, at)
        return ConfigOption(
            FeatureConfigReader.readId(item, at),
            FeatureConfigReader.readLabel(item, at),
            FeatureConfigReader.readPlainText(item, valueKey, at),
            if (allowSublabel && item.has("sublabel")) FeatureConfigReader.readPlainText(item, "sublabel", at) else null,
            RemoteConfigParser.getBoolean(item, "isDefault"),
            if (item.has("cost")) FeatureConfigReader.readCost(item, at, "cost") else null,
        )
    }
}
