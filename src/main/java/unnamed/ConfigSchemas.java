/*
 * Fixed key sets name the fields allowed in the remote config's top-level custom data, in each
 * feature's object and in every option. validateValues walks a list once and reports its first
 * repeat through ConfigErrors.report, which throws ConfigException, so checking stops at that
 * value. checkList only forwards to validateValues. Format.isSlug tests an id against a lowercase,
 * hyphen-separated pattern that must cover the whole id.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.text.Regex;

/**
 * The keys each object of the remote config may hold, and the checks on lists of ids, labels and
 * values.
 */
public final class ConfigSchemas {
    public static final Set CUSTOM_DATA_KEYS = SetUtils.setOf(new String[] {"initialCredit", "features", "aiModelsByFeature", "featureModels"});
    public static final Set FUTURE_KEYS = SetUtils.setOf(new String[] {"cost", "agePresets", "basePrompt"});
    public static final Set TIMELINE_KEYS = SetUtils.setOf(new String[] {"cost", "promptTemplate", "ranges"});
    public static final Set HAIR_KEYS = SetUtils.setOf(new String[] {"cost", "promptTemplate", "styles"});
    public static final Set YOUNG_KEYS = SetUtils.setOf(new String[] {"cost", "promptTemplate", "stages"});
    public static final Set RESTORE_KEYS = SetUtils.setOf(new String[] {
            "cost", "scratchRepairExtraCost", "restorationLevel", "scratchRepairRestorationLevel", "colorize", "options"});
    public static final Set GEN_KEYS = SetUtils.setOf(new String[] {"cost", "promptTemplate", "stages"});
    public static final Set DECADE_KEYS = SetUtils.setOf(new String[] {"cost", "promptTemplate", "eras"});
    public static final Set LIFE_KEYS = SetUtils.setOf(new String[] {"cost", "promptTemplate", "lifestyles"});
    public static final Set CAREER_KEYS = SetUtils.setOf(new String[] {"cost", "promptTemplate", "suggestions"});
    public static final Set PORTRAIT_KEYS = SetUtils.setOf(new String[] {"cost", "promptTemplate", "ideas"});
    public static final Set PLAY_KEYS = SetUtils.setOf(new String[] {"cost", "maxReferenceImages", "ratioOptions"});
    // The keys of the couple and family features, and those every option holds.
    public static final Set allowedKeys = SetUtils.setOf(new String[] {"cost", "options"});
    public static final Set baseKeys = SetUtils.setOf(new String[] {"id", "label", "isDefault", "cost"});
    // The render routes that take an AI model (the NSFW check takes none).
    public static final List<FeatureType> FEATURE_TYPES = Arrays.asList(FeatureType.AgeTransformation, FeatureType.PhotoRestore, FeatureType.AiImageGen);
    public static final Format format = new Format();

    // The first repeated value is reported.
    public static void validateValues(List<String> values, String path, String what) {
        // HashSet.add returns false for a value already seen, which marks the repeat; an empty
        // list passes, and the comparison is exact, so "Bob" and "bob" differ.
        Set<String> seen = new HashSet<>();
        for (String value : values) {
            // For values ["a", "b", "a"], path "hair.styles" and what "ids", the message is
            // "hair.styles has duplicate ids: a".
            if (!seen.add(value)) {
                ConfigErrors.report(path + " has duplicate " + what + ": " + value);
            }
        }
    }

    public static void checkList(List<String> values, String path, String what) {
        validateValues(values, path, what);
    }

    public static final class Format {
        /**
         * Regex.matches needs the whole string to match: "old-photo" and "v2" pass, while "-a",
         * "a--b", "Old" and an empty id fail.
         */
        private static final Regex SLUG = new Regex("[a-z0-9]+(?:-[a-z0-9]+)*");

        public boolean isSlug(String id) {
            return SLUG.matches(id);
        }
    }
}
