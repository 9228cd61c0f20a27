package unnamed

import com.google.gson.JsonObject

// Reads an AI model offered for a feature type: its id (a slug), label and default mark.
class ModelItemParser(private val feature: FeatureType) : (Any?, Any?) -> Any? {
    override fun invoke(entry: Any?, path: Any?): Any? {
        val item = entry as JsonObject
        val at = path as String
        return ModelOption(
            feature,
            FeatureConfigReader.readId(item, at),
            FeatureConfigReader.readLabel(item, at),
            RemoteConfigParser.getBoolean(item, "isDefault"),
        )
    }
}
