/*
 * Runs RemoteConfigParser over the config.json test resource and checks both the parsed snapshot
 * and each validation failure. Every case reloads the resource, applies its JsonObject edit
 * through parse's lambda and parses with a new FeatureConfigReader, so edits never carry over
 * between cases. The extension properties reach into data.customData.features, which lets edits
 * name a feature by key. Refusals surface as ConfigException, whose errorMessage names the JSON
 * path of the offending field.
 */
package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class RemoteConfigParserTest {
    /**
     * With the default no-op edit, the resource is parsed exactly as stored.
     */
    private fun parse(change: JsonObject.() -> Unit = {}): ConfigSnapshot {
        // The !! fails at once if the resource is missing from the test classpath.
        val root = JsonParser.parseString(javaClass.getResource("/backend/config.json")!!.readText()).asJsonObject
        root.change()
        return RemoteConfigParser().parseConfig(root, FeatureConfigReader())
    }

    private val JsonObject.data get() = getAsJsonObject("data")
    private val JsonObject.features get() = data.getAsJsonObject("customData").getAsJsonObject("features")
    private fun JsonObject.feature(key: String) = features.getAsJsonObject(key)

    @Test
    fun theServedConfigParsesWithDefaultsFirstAndListedModelsOnly() {
        val config = parse {
            // Marking the third hair style as default moves it to the front of the parsed options,
            // as the expected order below shows.
            feature("hair").getAsJsonArray("styles").get(2).asJsonObject.addProperty("isDefault", true)
            // This is the entry expected to be missing from featureModels after parsing.
            data.getAsJsonObject("customData").getAsJsonObject("featureModels").addProperty("gen", "face-age-v1")
            // An interval of 0 comes back as 1 in the assertion below, so the parser raises it to
            // at least 1.
            data.getAsJsonObject("ads").addProperty("interstitialAdInterval", 0)
        }
        assertEquals("com.mitefen.aifaceagingandchanger", config.packageName)
        assertEquals(10, config.appConfig.initialCredit)
        assertEquals(listOf("buzz-cut", "bob", "long-waves"), config.appConfig.catalog.hair.options.map { it.id })
        // Stages are cast to ConfigOption because the list is typed more broadly.
        assertEquals(listOf("parent", "child", "grandparent"), config.appConfig.catalog.generations.stages.map { (it as ConfigOption).id })
        assertEquals(RestorationLevel.FULL, config.appConfig.catalog.restore.colorizeModel)
        // A model id not offered for the feature's type is dropped.
        assertEquals(mapOf("future" to "face-age-v2", "hair" to "image-gen-fast"), config.appConfig.featureModels)
        // restore has no entry in featureModels, yet modelFor still returns a model id, so the
        // lookup does not depend on that map alone.
        assertEquals("photo-restore-v1", modelFor(config.appConfig, "restore"))
        assertEquals(1, config.ads.interstitialInterval)
        assertEquals("ca-app-pub-3940256099942544/1033173712", config.ads.interstitialAdId)
        assertEquals(false, config.redirect.isRedirect)
    }

    /**
     * Parses with the edit and requires a ConfigException whose errorMessage equals the given text
     * exactly.
     */
    private fun assertRefused(message: String, change: JsonObject.() -> Unit) =
        assertEquals(message, assertThrows(ConfigException::class.java) { parse(change) }.errorMessage)

    @Test
    fun eachRefusedFieldIsReportedByItsPath() {
        assertRefused("data.packageName mismatch: expected com.mitefen.aifaceagingandchanger, received com.other.app") { data.addProperty("packageName", "com.other.app") }
        assertRefused("data.oneSignalAppId must be a UUID") { data.addProperty("oneSignalAppId", "1-2-3-4-5") }
        // Each redirect case turns isRedirect on together with the bad field.
        assertRefused("data.latestVersion must be a dotted numeric version") { data.addProperty("isRedirect", true); data.addProperty("latestVersion", "v2") }
        assertRefused("data.redirectUrl must be an http or https URL") { data.addProperty("isRedirect", true); data.addProperty("redirectUrl", "market://details") }
        assertRefused("customData has unsupported keys: coins") { data.getAsJsonObject("customData").addProperty("coins", 5) }
        assertRefused("customData.features is missing keys: play") { features.remove("play") }
        assertRefused("customData.features.timeline.cost must be between 0 and 100") { feature("timeline").addProperty("cost", 101) }
        // Only the unknown token is named, followed by the tokens this feature allows, in order.
        assertRefused("customData.features.hair.promptTemplate has unknown token {colour}; allowed: {style}, {strength}") { feature("hair").addProperty("promptTemplate", "A {style} cut, {colour}, {strength}") }
        assertRefused("customData.features.decade.promptTemplate does not accept {style}; allowed: {era}") { feature("decade").addProperty("promptTemplate", "The {era} with a {style} cut") }
        assertRefused("customData.features.young.promptTemplate must contain {stage} at least once") { feature("young").addProperty("promptTemplate", "Make the person young") }
        // Position 2 is the zero-based index of the '{' in "A {lifestyle life".
        assertRefused("customData.features.life.promptTemplate has an unclosed '{' at position 2") { feature("life").addProperty("promptTemplate", "A {lifestyle life") }
        // Index 0 in the reported path points at the value 0, which is below the range of 1 to
        // 100.
        assertRefused("customData.features.future.agePresets[0] must be between 1 and 100") { feature("future").add("agePresets", JsonArray().apply { add(0); add(40) }) }
        // Renaming the second style to bob duplicates an id that is already present.
        assertRefused("customData.features.hair.styles has duplicate ids: bob") { feature("hair").getAsJsonArray("styles").get(1).asJsonObject.addProperty("id", "bob") }
        assertRefused("customData.features.couple.options[0].id must be a lowercase slug of at most 64 characters") { feature("couple").getAsJsonArray("options").get(0).asJsonObject.addProperty("id", "Wedding Day") }
        assertRefused("customData.features.restore.restorationLevel must be one of light, standard, full") { feature("restore").addProperty("restorationLevel", "extreme") }
        assertRefused("customData.features.play.maxReferenceImages must be between 1 and 6") { feature("play").addProperty("maxReferenceImages", 7) }
        // An empty model list for a feature is refused, because at least one entry is required.
        assertRefused("customData.aiModelsByFeature.photo-restore must contain at least 1 entries") { data.getAsJsonObject("customData").getAsJsonObject("aiModelsByFeature").add("photo-restore", JsonArray()) }
        // With success set to false, the server's own message becomes the error text.
        assertRefused("App is disabled") { add("success", JsonPrimitive(false)); addProperty("message", "App is disabled") }
    }
}
