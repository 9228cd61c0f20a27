package unnamed

import com.google.gson.JsonObject

/**
 * Reads one entry of a feature's list at its dotted path; kind picks the entry type: 0 a career
 * suggestion, 1 a play ratio, 2 a timeline range, 3 a portrait idea, 4 a preset with a prompt.
 * Every entry may be marked the default with "isDefault"; ranges, ratios and presets may carry
 * their own "cost".
 */
class FeatureItemParser(reader: FeatureConfigReader, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(entry: Any?, path: Any?): Any? {
        val item = entry as JsonObject
        val at = path as String
        val isDefault = RemoteConfigParser.getBoolean(item, "isDefault")
        val cost = if (item.has("cost")) FeatureConfigReader.readCost(item, at, "cost") else null
        return when (kind) {
            0 -> CareerOption(FeatureConfigReader.readLabel(item, at), isDefault)
            1 -> RatioOption(FeatureConfigReader.readPlainText(item, "value", at), FeatureConfigReader.readLabel(item, at), isDefault, cost)
            2 -> TimelineRange(
                FeatureConfigReader.readId(item, at),
                FeatureConfigReader.readLabel(item, at),
                FeatureConfigReader.readIntList(item, "ages", at, 1, 8) as List<Int>,
                isDefault,
                cost,
            )
            3 -> IdeaOption(FeatureConfigReader.readLabel(item, at), isDefault)
            else -> PresetOption(
                FeatureConfigReader.readId(item, at),
                FeatureConfigReader.readLabel(item, at),
                FeatureConfigReader.readPlainText(item, "prompt", at),
                isDefault,
                cost,
            )
        }
    }
}
