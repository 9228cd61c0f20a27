/*
 * Validates a Gson JSON config response and builds a ConfigSnapshot from it, walking from the
 * top-level success flag into data and then into data.customData. Checks run in a fixed order: the
 * success flag, the package name, the OneSignal app id, optional ads, the redirect block,
 * initialCredit, each feature under customData.features, aiModelsByFeature and lastly
 * featureModels. Most feature sub-objects follow the same pattern with FeatureConfigReader: read
 * the object, reject keys outside the schema set in ConfigSchemas, then read the cost, prompt
 * template and option list. The static getString, getBoolean and getRequiredBoolean helpers are
 * the shared lenient readers for plain fields. featureModels depends on the modelsByFeature map
 * built just before it, so those two steps must keep their order.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Turns a config response into a ConfigSnapshot. Every failed check goes to ConfigErrors.report,
 * which throws ConfigException, as parseFuture does, so a caller of parseConfig sees that exception.
 */
public final class RemoteConfigParser {

    // Dotted numeric version such as 1.2.3
    public static final Regex VERSION_PATTERN = new Regex("^\\d+(?:\\.\\d+)*$");

    // Validates the config response; throws ConfigException when a check fails.
    public ConfigSnapshot parseConfig(JsonObject root, FeatureConfigReader reader) {
        // A null from asBoolean is the only rejected case, so a string such as "true" counts as
        // not a boolean.
        Boolean success = ComposeMath.asBoolean(root.get("success"));
        if (success == null) {
            ConfigErrors.report("success must be a boolean");
            return null;
        }
        if (!success.booleanValue()) {
            // getString returns "" for a missing or non-string message, so the isBlank check below
            // covers absent, empty and whitespace-only messages alike and swaps in the generic
            // text.
            String message = getString(root, "message");
            if (StringsKt.isBlank(message)) {
                message = "config request was not successful";
            }
            ConfigErrors.report(message);
            return null;
        }

        // data is required; any non-object value, including an array, takes the same error path as
        // a missing key.
        JsonObject data = ComposeMath.asJsonObject(root.get("data"));
        if (data == null) {
            ConfigErrors.report("data must be an object");
            return null;
        }

        String packageName = getString(data, "packageName");
        // The comparison is exact and case-sensitive, but getString has already trimmed
        // surrounding whitespace from the received value.
        String currentPackageName = "com.mitefen.aifaceagingandchanger";
        // packageName is "" when the key is missing, so it always fails this comparison instead of
        // throwing.
        if (!packageName.equals(currentPackageName)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("data.packageName mismatch: expected ");
            stringBuilder.append(currentPackageName);
            stringBuilder.append(", received ");
            // A missing or blank value is printed as <blank>, so the message reads "... received
            // <blank>" instead of ending in an empty string.
            stringBuilder.append(StringsKt.isBlank(packageName) ? "<blank>" : packageName);
            ConfigErrors.report(stringBuilder.toString());
            return null;
        }

        String oneSignalAppId = getString(data, "oneSignalAppId");
        UUID uuid = null;
        // UUID.fromString throws IllegalArgumentException on malformed text, including the "" that
        // getString returns for a missing key; the catch leaves uuid null so both cases take the
        // report path below.
        try {
            uuid = UUID.fromString(oneSignalAppId);
        } catch (Throwable th) {
            // ignored
        }
        // The round trip rejects loose forms that fromString still accepts: "1-2-3-4-5" parses,
        // but its toString is "00000001-0002-0003-0004-000000000005", which differs, so it fails.
        // Comparison ignores case, so an upper-case canonical UUID passes.
        if (uuid == null || !StringsKt.equals(uuid.toString(), oneSignalAppId, true)) {
            ConfigErrors.report("data.oneSignalAppId must be a UUID");
            return null;
        }

        // _id is consulted only when id is blank; if both are blank appId stays "" and no error is
        // reported.
        String appId = getString(data, "id");
        if (StringsKt.isBlank(appId)) {
            appId = getString(data, "_id");
        }
        // These four fields are taken as trimmed strings with no validation, so a missing or
        // non-string value becomes "".
        String title = getString(data, "title");
        String emailSupport = getString(data, "emailSupport");
        String privacyPolicyUrl = getString(data, "privacyPolicyUrl");
        String termsOfServiceUrl = getString(data, "termsOfServiceUrl");
        
        AdsConfig adsConfig;
        // Ads are optional: a missing or non-object ads value and any Throwable thrown by parseAds
        // all end in AdsConfig.DEFAULT, so a bad ads block never stops the rest of the config from
        // loading.
        JsonObject ads = ComposeMath.asJsonObject(data.get("ads"));
        if (ads == null) {
            adsConfig = AdsConfig.DEFAULT;
        } else {
            // Assigning the default before the try keeps adsConfig set when parseAds throws and
            // the catch swallows it.
            adsConfig = AdsConfig.DEFAULT;
            try {
                adsConfig = parseAds(ads);
            } catch (Throwable ignored) {}
        }

        // An absent or JsonNull isRedirect reads as false, so the redirect block is optional.
        boolean isRedirect = getRequiredBoolean(data, "isRedirect");
        RedirectConfig redirectConfig;
        if (!isRedirect) {
            // When redirect is off, the version, note and URL are stored as "" and cancelable as
            // false; none of the redirect keys in data are read.
            redirectConfig = new RedirectConfig(false, "", false, "", "");
        } else {
            String latestVersion = getString(data, "latestVersion");
            if (StringsKt.isBlank(latestVersion)) {
                ConfigErrors.report("data.latestVersion is required when isRedirect is true");
                return null;
            }
            // The length check runs first, so the regex only sees strings of at most 64
            // characters. "1.2.3" and "10" pass; "1.2.", "v1.2" and "1..2" fail the pattern.
            if (latestVersion.length() > 64 || !VERSION_PATTERN.matches(latestVersion)) {
                ConfigErrors.report("data.latestVersion must be a dotted numeric version");
                return null;
            }
            String redirectUrl = getString(data, "redirectUrl");
            if (StringsKt.isBlank(redirectUrl)) {
                ConfigErrors.report("data.redirectUrl is required when isRedirect is true");
                return null;
            }
            // The URL is checked only after the blank check, so the validator never receives an
            // empty string; "data.redirectUrl" is passed as the field path for its message.
            UrlValidator.requireValidUrl(redirectUrl, "data.redirectUrl");
            // cancelable uses the lenient reader, so a missing key means false; noteRedirect is
            // optional and may be "".
            redirectConfig = new RedirectConfig(true, latestVersion, getRequiredBoolean(data, "cancelable"), getString(data, "noteRedirect"), redirectUrl);
        }

        // Unlike ads, customData has no fallback; anything other than an object is reported.
        JsonObject customData = ComposeMath.asJsonObject(data.get("customData"));
        if (customData == null) {
            ConfigErrors.report("data.customData must be an object");
            return null;
        }

        String promptPath = "customData";
        // Keys outside CUSTOM_DATA_KEYS are checked before any value is read, so a misspelled key
        // is caught even if the remaining values are valid.
        FeatureConfigReader.checkUnsupportedKeys(customData, ConfigSchemas.CUSTOM_DATA_KEYS, promptPath);
        int initialCredit = FeatureConfigReader.readInt(customData, "initialCredit", promptPath);
        // Zero is accepted, so a config may grant no starting credit; only negative values are
        // reported.
        if (initialCredit < 0) {
            ConfigErrors.report("customData.initialCredit must be >= 0");
            return null;
        }

        String promptKey1 = "customData.features";
        JsonObject features = FeatureConfigReader.readObject(customData, "features", promptPath);
        // Every key in FeatureKeys.KEYS must be present in features; this call is handed only that
        // required set.
        FeatureConfigReader.checkMissingKeys(features, CollectionsKt.toSet(FeatureKeys.KEYS), promptKey1);

        // Each feature helper builds its own error path by appending the feature name, e.g.
        // "customData.features" plus "future" gives "customData.features.future".
        FutureFeature futureFeature = parseFuture(features, "customData.features");
        TimelineFeature timelineFeature = parseTimeline(reader, features, "customData.features");
        HairFeature hairFeature = parseHair(reader, features, "customData.features");
        YoungFeature youngFeature = parseYoung(reader, features, "customData.features");
        RestoreFeature restoreFeature;

        // promptRestore1 becomes "customData.features.restore"; it prefixes every restore error
        // and, with ".options" appended, the path passed to validateIdsAndLabels.
        String promptRestore1 = "customData.features".concat(".restore");
        JsonObject restore = FeatureConfigReader.readObject(features, "restore", "customData.features");
        FeatureConfigReader.checkUnsupportedKeys(restore, ConfigSchemas.RESTORE_KEYS, promptRestore1);
        // The option list comes back raw-typed, and the same list object is validated on the next
        // line and then stored in RestoreFeature.
        ArrayList restoreOptions = FeatureConfigReader.readObjectList(restore, "options", promptRestore1, 1, RestoreOptionFactory.INSTANCE, new FeatureItemParser(reader, 4));
        FeatureConfigReader.validateIdsAndLabels(restoreOptions, promptRestore1.concat(".options"), RestoreOptionIds.INSTANCE, RestoreOptionLabels.INSTANCE);
        // Two separate costs are read from the same restore object: the base cost and the extra
        // charged for scratch repair.
        int restoreCost = FeatureConfigReader.readCost(restore, promptRestore1, "cost");
        int scratchRepairExtraCost = FeatureConfigReader.readCost(restore, promptRestore1, "scratchRepairExtraCost");
        RestorationLevel restorationLevel = FeatureConfigReader.readEnum(restore, "restorationLevel", promptRestore1);
        RestorationLevel scratchRepairRestorationLevel = FeatureConfigReader.readEnum(restore, "scratchRepairRestorationLevel", promptRestore1);
        // Any null from asBoolean is reported here; there is no separate allowance for a missing
        // key as getRequiredBoolean has for isRedirect.
        Boolean colorize = ComposeMath.asBoolean(restore.get("colorize"));
        if (colorize == null) {
            ConfigErrors.report(promptRestore1.concat(".colorize must be a boolean"));
            return null;
        }
        restoreFeature = new RestoreFeature(
            restoreCost,
            scratchRepairExtraCost,
            restorationLevel,
            scratchRepairRestorationLevel,
            colorize.booleanValue(),
            restoreOptions
        );

        GenerationsFeature genFeature;
        String promptGen = "customData.features".concat(".gen");
        JsonObject gen = FeatureConfigReader.readObject(features, "gen", "customData.features");
        FeatureConfigReader.checkUnsupportedKeys(gen, ConfigSchemas.GEN_KEYS, promptGen);
        // The three constructor arguments are evaluated left to right, so a bad cost is reported
        // before the template or the stages are read.
        genFeature = new GenerationsFeature(
            FeatureConfigReader.readCost(gen, promptGen, "cost"),
            FeatureConfigReader.readTemplate(gen, "promptTemplate", promptGen, PromptTemplates.GEN_TEMPLATES),
            reader.parseOptions(gen, "stages", "stage", promptGen, 2, false)
        );

        // couple and family go straight to reader.parseFeature; this method applies no key or path
        // checks of its own to them.
        FeatureFlag coupleFeature = reader.parseFeature(features, "couple");
        FeatureFlag familyFeature = reader.parseFeature(features, "family");

        DecadeFeature decadeFeature;
        String promptDecade = "customData.features".concat(".decade");
        JsonObject decade = FeatureConfigReader.readObject(features, "decade", "customData.features");
        FeatureConfigReader.checkUnsupportedKeys(decade, ConfigSchemas.DECADE_KEYS, promptDecade);
        decadeFeature = new DecadeFeature(
            FeatureConfigReader.readCost(decade, promptDecade, "cost"),
            FeatureConfigReader.readTemplate(decade, "promptTemplate", promptDecade, PromptTemplates.DECADE_TEMPLATES),
            reader.parseOptions(decade, "eras", "era", promptDecade, 1, false)
        );

        LifeFeature lifeFeature;
        String promptLife = "customData.features".concat(".life");
        JsonObject life = FeatureConfigReader.readObject(features, "life", "customData.features");
        FeatureConfigReader.checkUnsupportedKeys(life, ConfigSchemas.LIFE_KEYS, promptLife);
        lifeFeature = new LifeFeature(
            FeatureConfigReader.readCost(life, promptLife, "cost"),
            FeatureConfigReader.readTemplate(life, "promptTemplate", promptLife, PromptTemplates.LIFE_TEMPLATES),
            reader.parseOptions(life, "lifestyles", "lifestyle", promptLife, 1, false)
        );

        CareerFeature careerFeature;
        String promptCareer1 = "customData.features".concat(".career");
        JsonObject career = FeatureConfigReader.readObject(features, "career", "customData.features");
        FeatureConfigReader.checkUnsupportedKeys(career, ConfigSchemas.CAREER_KEYS, promptCareer1);
        ArrayList<CareerOption> careerOptions = FeatureConfigReader.readObjectList(career, "suggestions", promptCareer1, 1, CareerSuggestionFactory.INSTANCE, new FeatureItemParser(reader, 0));
        // collectionSizeOrDefault returns the list's size for a Collection, so the label list is
        // presized to exactly the number of suggestions.
        ArrayList<String> careerLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(careerOptions, 10));
        for (CareerOption option : careerOptions) {
            careerLabels.add(option.label);
        }
        // Only the labels of the suggestions are collected and passed to validateValues, under the
        // path "customData.features.career.suggestions".
        ConfigSchemas.validateValues(careerLabels, promptCareer1.concat(".suggestions"), "labels");
        careerFeature = new CareerFeature(
            FeatureConfigReader.readCost(career, promptCareer1, "cost"),
            FeatureConfigReader.readTemplate(career, "promptTemplate", promptCareer1, PromptTemplates.CAREER_TEMPLATES),
            careerOptions
        );

        PortraitFeature portraitFeature;
        String promptPortrait1 = "customData.features".concat(".portrait");
        JsonObject portrait = FeatureConfigReader.readObject(features, "portrait", "customData.features");
        FeatureConfigReader.checkUnsupportedKeys(portrait, ConfigSchemas.PORTRAIT_KEYS, promptPortrait1);
        ArrayList<IdeaOption> portraitOptions = FeatureConfigReader.readObjectList(portrait, "ideas", promptPortrait1, 1, PortraitIdeaFactory.INSTANCE, new FeatureItemParser(reader, 3));
        ArrayList<String> portraitLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(portraitOptions, 10));
        for (IdeaOption option : portraitOptions) {
            portraitLabels.add(option.label);
        }
        ConfigSchemas.validateValues(portraitLabels, promptPortrait1.concat(".ideas"), "labels");
        portraitFeature = new PortraitFeature(
            FeatureConfigReader.readCost(portrait, promptPortrait1, "cost"),
            FeatureConfigReader.readTemplate(portrait, "promptTemplate", promptPortrait1, PromptTemplates.PORTRAIT_TEMPLATES),
            portraitOptions
        );

        PlayFeature playFeature;
        String promptPlay1 = "customData.features".concat(".play");
        JsonObject play = FeatureConfigReader.readObject(features, "play", "customData.features");
        FeatureConfigReader.checkUnsupportedKeys(play, ConfigSchemas.PLAY_KEYS, promptPlay1);
        int maxReferenceImages = FeatureConfigReader.readInt(play, "maxReferenceImages", promptPlay1);
        // The accepted range is 1 to 6 inclusive: 6 passes, while 0 and 7 are reported.
        if (maxReferenceImages < 1 || maxReferenceImages >= 7) {
            ConfigErrors.report(promptPlay1.concat(".maxReferenceImages must be between 1 and 6"));
            return null;
        }
        // Ratio options are checked twice, once on their value strings and once on their label
        // strings, with a separate validateValues call for each.
        ArrayList<RatioOption> playOptions = FeatureConfigReader.readObjectList(play, "ratioOptions", promptPlay1, 1, RatioOptionFactory.INSTANCE, new FeatureItemParser(reader, 1));
        ArrayList<String> ratioValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(playOptions, 10));
        for (RatioOption option : playOptions) {
            ratioValues.add(option.value);
        }
        ConfigSchemas.validateValues(ratioValues, promptPlay1.concat(".ratioOptions"), "values");
        ArrayList<String> ratioLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(playOptions, 10));
        for (RatioOption option : playOptions) {
            ratioLabels.add(option.label);
        }
        ConfigSchemas.validateValues(ratioLabels, promptPlay1.concat(".ratioOptions"), "labels");
        // Here the option list is the first argument and the cost is read last, unlike the
        // cost-first order used by the other features.
        playFeature = new PlayFeature(playOptions, FeatureConfigReader.readCost(play, promptPlay1, "cost"), maxReferenceImages);

        // The thirteen features are passed by position, so this order must match the FeatureSet
        // constructor parameters.
        FeatureSet featureSet = new FeatureSet(
            futureFeature, 
            timelineFeature, 
            hairFeature, 
            youngFeature, 
            restoreFeature, 
            genFeature, 
            coupleFeature, 
            familyFeature, 
            decadeFeature, 
            lifeFeature, 
            careerFeature, 
            portraitFeature, 
            playFeature
        );

        // aiModelsByFeature is required and must hold a key for every FeatureType in
        // ConfigSchemas.FEATURE_TYPES.
        JsonObject aiModelsByFeature = FeatureConfigReader.readObject(customData, "aiModelsByFeature", "customData");
        // A LinkedHashSet keeps FEATURE_TYPES order and collapses any duplicate keys before the
        // missing-key check.
        Set<String> typeSet = new LinkedHashSet<>();
        for (FeatureType type : ConfigSchemas.FEATURE_TYPES) {
            typeSet.add(type.key);
        }
        FeatureConfigReader.checkMissingKeys(aiModelsByFeature, typeSet, "customData.aiModelsByFeature");
        
        // mapCapacity sizes the map for its 0.75 load factor; for 13 types it gives 13 / 0.75 + 1,
        // which is 18. Smaller results are raised to 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(ConfigSchemas.FEATURE_TYPES, 10));
        Map<FeatureType, List<ModelOption>> modelsByFeature = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (FeatureType type : ConfigSchemas.FEATURE_TYPES) {
            String promptModels = "customData.aiModelsByFeature";
            // Each feature type gets its own ModelItemParser, and each list is checked by its
            // model ids under a path such as "customData.aiModelsByFeature.<key>".
            ArrayList<ModelOption> modelOptions = FeatureConfigReader.readObjectList(aiModelsByFeature, type.key, promptModels, 1, AiModelFactory.INSTANCE, new ModelItemParser(type));
            ArrayList<String> modelValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modelOptions, 10));
            for (ModelOption option : modelOptions) {
                modelValues.add(option.id);
            }
            ConfigSchemas.validateValues(modelValues, promptModels.concat(".").concat(type.key), "model ids");
            // Entries are stored keyed by FeatureType, which featureModels looks up through
            // featureFromKey below.
            modelsByFeature.put(type, modelOptions);
        }

        Map<String, String> featureModels;
        JsonElement featureModelsJson = customData.get("featureModels");
        // A missing key and a JsonNull value are treated the same: featureModels becomes an empty map and no
        // error is reported.
        if (featureModelsJson == null || (featureModelsJson instanceof JsonNull)) {
            // With featureModels absent, no feature has a selected model and no error is raised.
            featureModels = Collections.emptyMap();
        } else {
            JsonObject featureModelsObj = ComposeMath.asJsonObject(featureModelsJson);
            if (featureModelsObj == null) {
                ConfigErrors.report("customData.featureModels must be an object");
                return null;
            }
            // Unknown keys are checked against FeatureKeys.KEYS, not FEATURE_TYPES, before any id
            // is read.
            Set<String> keys = featureModelsObj.keySet();
            Set<String> unknown = SetsKt.minus(keys, CollectionsKt.toSet(FeatureKeys.KEYS));
            if (!unknown.isEmpty()) {
                // Unknown keys are sorted and joined with ", " with no limit, so {"zeta", "alpha"}
                // gives "...unsupported feature keys: alpha, zeta".
                ConfigErrors.report("customData.featureModels has unsupported feature keys: ".concat(CollectionsKt.joinToString(CollectionsKt.sorted(unknown), ", ", "", "", -1, "...", null)));
                return null;
            }
            // Only model ids that are listed for the feature are kept
            Map<String, String> modelMapBuilder = new LinkedHashMap<>();
            // Iterating FeatureKeys.KEYS instead of the JSON keys makes the result follow KEYS
            // order, whatever order the response used.
            for (String key : FeatureKeys.KEYS) {
                String modelId = getString(featureModelsObj, key);
                // A missing, non-string or blank entry reads as "" and is skipped, so only
                // features with a usable id reach the lookup.
                if (modelId.length() != 0) {
                    // This map was filled for every FEATURE_TYPES entry in the loop above, so
                    // aiModelsByFeature must be parsed before featureModels. A key that maps to no
                    // entry falls back to an empty list, and its id is dropped.
                    List<ModelOption> list = modelsByFeature.get(ProfileInstallerTypefaces.featureFromKey(key));
                    if (list == null) list = Collections.emptyList();
                    boolean found = false;
                    // The match is an exact, case-sensitive id comparison; an id not in the
                    // feature's model list is dropped silently, without an error.
                    for (ModelOption m : list) {
                        if (m.id.equals(modelId)) { found = true; break; }
                    }
                    if (found) {
                        modelMapBuilder.put(key, modelId);
                    }
                }
            }
            // The result is wrapped read-only so AppConfig cannot add entries to it.
            featureModels = Collections.unmodifiableMap(modelMapBuilder);
        }

        // packageName here always equals the expected package name, because a mismatch returned
        // earlier.
        return new ConfigSnapshot(
            appId, 
            title, 
            packageName, 
            oneSignalAppId, 
            emailSupport, 
            privacyPolicyUrl, 
            termsOfServiceUrl, 
            adsConfig, 
            redirectConfig, 
            new AppConfig(initialCredit, featureSet, modelsByFeature, featureModels)
        );
    }

    /**
     * Lenient reader with no error: a missing key, JsonNull or non-boolean value all give false.
     * parseAds uses it for every ads flag.
     */
    public static boolean getBoolean(JsonObject source, String key) {
        Boolean value = ComposeMath.asBoolean(source.get(key));
        if (value != null) {
            return value;
        }
        return false;
    }

    // Reports a value that is present but not a boolean; absent values read as false.
    public static boolean getRequiredBoolean(JsonObject source, String key) {
        JsonElement element = source.get(key);
        // A missing or JsonNull value returns false silently. Only a present non-boolean value is
        // reported.
        if (element != null && !(element instanceof JsonNull)) {
            Boolean value = ComposeMath.asBoolean(element);
            if (value != null) {
                return value;
            }
            // The message always starts with "data." because both callers in this class pass the
            // data object.
            ConfigErrors.report("data." + key + " must be a boolean");
        }
        return false;
    }

    /**
     * Reads the ads block leniently: flags default to false, ad unit ids to "", and the interval,
     * timeout and test device list fall back to defaults instead of reporting errors. parseConfig
     * wraps the call and uses AdsConfig.DEFAULT if it throws.
     */
    public static AdsConfig parseAds(JsonObject ads) {
        boolean adsEnabled = getBoolean(ads, "isAdsEnabled");
        boolean openAppActive = getBoolean(ads, "isActiveOpenAppAd");
        boolean bannerActive = getBoolean(ads, "isActiveBannerAd");
        boolean interstitialActive = getBoolean(ads, "isActiveInterstitialAd");
        boolean nativeActive = getBoolean(ads, "isActiveNativeAd");
        boolean rewardActive = getBoolean(ads, "isActiveRewardAd");
        String openAppAdId = getString(ads, "openAppAdId");
        String bannerAdId = getString(ads, "bannerAdId");
        String interstitialAdId = getString(ads, "interstitialAdId");
        String nativeAdId = getString(ads, "nativeAdId");
        String rewardAdId = getString(ads, "rewardAdId");

        // The interval defaults to 1 and only values of 1 or more override it: 3 gives 3, while 0,
        // -2 or a missing key give 1.
        int interstitialInterval = 1;
        Integer interval = ComposeMath.asInt(ads.get("interstitialAdInterval"));
        if (interval != null && interval.intValue() >= 1) {
            interstitialInterval = interval;
        }

        // The timeout defaults to 5000 and any non-negative value overrides it, so 0 is kept but
        // -1 falls back to 5000.
        long openAppTimeout = 5000L;
        Long timeout = ComposeMath.asLong(ads.get("timeoutOpenAppAd"));
        if (timeout != null && timeout.longValue() >= 0L) {
            openAppTimeout = timeout;
        }

        JsonElement testDevices = ComposeMath.nonNull(ads.get("listTestDevice"));
        List testDeviceIds;
        // A listTestDevice that is not a JsonArray gives an empty list. Inside a JsonArray, non-string entries and
        // entries blank after trimming are skipped.
        if (testDevices instanceof JsonArray) {
            ArrayList<String> ids = new ArrayList<>();
            // Entries are read by index from the array's element list, and each is cast to
            // JsonElement.
            List elements = testDevices.getAsJsonArray().asList();
            int size = elements.size();
            for (int index = 0; index < size; index++) {
                JsonElement element = (JsonElement) elements.get(index);
                String value = null;
                // Numbers, booleans, nested arrays and objects are all skipped; only JSON string
                // entries are used.
                if (element instanceof JsonPrimitive && element.getAsJsonPrimitive().isString()) {
                    value = element.getAsString();
                }
                if (value != null) {
                    // Trimming uses Kotlin's whitespace rules, so "  abc  " becomes "abc" and "
                    // " is dropped.
                    String trimmed = StringsKt.trim(value).toString();
                    if (trimmed.length() > 0) {
                        ids.add(trimmed);
                    }
                }
            }
            testDeviceIds = ids;
        } else {
            testDeviceIds = Collections.emptyList();
        }
        return new AdsConfig(adsEnabled, openAppActive, bannerActive, interstitialActive, nativeActive, rewardActive,
                openAppAdId, bannerAdId, interstitialAdId, nativeAdId, rewardAdId, interstitialInterval, openAppTimeout,
                testDeviceIds);
    }

    // Trimmed string value, or "" when the key is missing or not a string.
    public static String getString(JsonObject source, String key) {
        // Numbers and booleans are JsonPrimitives but fail the isString check, so {"title": 5}
        // yields "" rather than "5".
        JsonElement element = source.get(key);
        String value = null;
        if (element != null && element instanceof JsonPrimitive && element.getAsJsonPrimitive().isString()) {
            value = element.getAsString();
        }
        if (value == null) {
            return "";
        }
        // Leading and trailing whitespace is removed, so "  a b  " becomes "a b" and a
        // whitespace-only value becomes "", which callers treat as blank.
        return StringsKt.trim(value).toString();
    }

    /**
     * Parses customData.features.future: the age presets, checked one by one for range and then as
     * a set of values, the cost, and an optional base prompt. Out-of-range presets raise
     * ConfigException here directly instead of going through ConfigErrors.
     */
    private static FutureFeature parseFuture(JsonObject featuresObj, String basePath) {

        String path = basePath.concat(".").concat("future");
        JsonObject future = FeatureConfigReader.readObject(featuresObj, "future", basePath);
        FeatureConfigReader.checkUnsupportedKeys(future, ConfigSchemas.FUTURE_KEYS, path);
        ArrayList<Integer> agePresets = FeatureConfigReader.readIntList(future, "agePresets", path, 2, 8);
        for (int index = 0; index < agePresets.size(); index++) {
            int preset = agePresets.get(index);
            // Each preset must be 1 to 100 inclusive; a 0 at the third position fails with
            // "customData.features.future.agePresets[2] must be between 1 and 100".
            if (1 > preset || preset >= 101) {
                throw new ConfigException(path + ".agePresets[" + index + "] must be between 1 and 100");
            }
        }
        // The presets are turned into decimal strings because validateValues takes strings, so 30
        // is checked as "30".
        ArrayList<String> presetValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(agePresets, 10));
        for (Integer preset : agePresets) {
            presetValues.add(String.valueOf(preset.intValue()));
        }
        ConfigSchemas.validateValues(presetValues, path.concat(".agePresets"), "values");
        int cost = FeatureConfigReader.readCost(future, path, "cost");
        JsonElement basePromptElem = future.get("basePrompt");
        // basePrompt is optional. It is null when the key is missing or holds a JsonNull, and is read
        // as a template only when present.
        return new FutureFeature(cost, agePresets, (basePromptElem == null || (basePromptElem instanceof JsonNull)) ? null : FeatureConfigReader.readTemplate(future, "basePrompt", path, DefaultStrings.BASE_PROMPTS));
    }

    /**
     * Parses customData.features.timeline: the ranges list is read and checked for ids and labels
     * before the cost and prompt template are read, so a bad range is reported ahead of a bad
     * cost.
     */
    private static TimelineFeature parseTimeline(FeatureConfigReader reader, JsonObject featuresObj, String basePath) {

        String path = basePath.concat(".").concat("timeline");
        JsonObject timeline = FeatureConfigReader.readObject(featuresObj, "timeline", basePath);
        FeatureConfigReader.checkUnsupportedKeys(timeline, ConfigSchemas.TIMELINE_KEYS, path);
        ArrayList ranges = FeatureConfigReader.readObjectList(timeline, "ranges", path, 1, TimelineRangeFactory.INSTANCE, new FeatureItemParser(reader, 2));
        FeatureConfigReader.validateIdsAndLabels(ranges, path.concat(".ranges"), TimelineRangeIds.INSTANCE, TimelineRangeLabels.INSTANCE);
        return new TimelineFeature(FeatureConfigReader.readCost(timeline, path, "cost"), FeatureConfigReader.readTemplate(timeline, "promptTemplate", path, PromptTemplates.TIMELINE_TEMPLATES), ranges);
    }

    /**
     * Parses customData.features.hair: cost, then prompt template, then the styles options via
     * reader.parseOptions, in argument order.
     */
    private static HairFeature parseHair(FeatureConfigReader reader, JsonObject featuresObj, String basePath) {

        String path = basePath.concat(".").concat("hair");
        JsonObject hair = FeatureConfigReader.readObject(featuresObj, "hair", basePath);
        FeatureConfigReader.checkUnsupportedKeys(hair, ConfigSchemas.HAIR_KEYS, path);
        return new HairFeature(FeatureConfigReader.readCost(hair, path, "cost"), FeatureConfigReader.readTemplate(hair, "promptTemplate", path, PromptTemplates.HAIR_TEMPLATES), reader.parseOptions(hair, "styles", "style", path, 1, true));
    }

    /**
     * Parses customData.features.young the same way as hair, with the options under "stages" and
     * each item named "stage" in errors.
     */
    private static YoungFeature parseYoung(FeatureConfigReader reader, JsonObject featuresObj, String basePath) {

        String path = basePath.concat(".").concat("young");
        JsonObject young = FeatureConfigReader.readObject(featuresObj, "young", basePath);
        FeatureConfigReader.checkUnsupportedKeys(young, ConfigSchemas.YOUNG_KEYS, path);
        return new YoungFeature(FeatureConfigReader.readCost(young, path, "cost"), FeatureConfigReader.readTemplate(young, "promptTemplate", path, PromptTemplates.YOUNG_TEMPLATES), reader.parseOptions(young, "stages", "stage", path, 1, true));
    }

}
