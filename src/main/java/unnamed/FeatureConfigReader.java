/*
 * Validates a Gson JSON feature configuration and reads typed values from it. Each problem is
 * passed to ErrorLog.report with a dotted path, and the reader returns null, or 0 for integers, in
 * place of the bad value. The static readers cover single fields, lists and key-set checks.
 * parseFeature and parseOptions combine them in a fixed order: read the object, check its keys,
 * read an object list through a per-entry parse callback, then hand the ids and labels to
 * ConfigSchemas.checkList.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeatureConfigReader
{
    /**
     * Reads parent[key] as an array of between min and 100 JSON objects and converts each one with
     * parse(row, itemPath). Any failure reports once and returns null. Each result is paired with
     * its original index in an IndexedValue before the keyOf-based step reorders the list.
     */
    public static ArrayList readObjectList(final JsonObject parent, final String key, final String path, final int min, final Function1 keyOf, final Function2 parse)
    {
        final String fullPath = StringFormatter.join(path, ".", key);
        final JsonElement v = ComposeMath.nonNull(parent.get(key));
        // Any non-array value, including a missing key, is reported.
        if ( (v != null) && (v instanceof JsonArray) ) {
            } else {
            final String message = fullPath.concat(" must be an array");
            ErrorLog.report(message);
            return null;
            }
        final JsonArray array = v.getAsJsonArray();
        final List entries = array.asList();
        // With min 1, an empty array is reported here, while a single entry passes on to the upper
        // cap.
        if (entries.size() < min) {
            final String message = new StringBuilder().append(fullPath).append(" must contain at least ").append(min).append(" entries").toString();
            ErrorLog.report(message);
            return null;
            }
        // The cap is fixed: 100 entries pass and 101 are reported, whatever min is.
        if (!(entries.size() <= 100)) {
            final String message = fullPath.concat(" must not exceed 100 entries");
            ErrorLog.report(message);
            return null;
            }
        ArrayList parsed = new ArrayList(CollectionsKt.collectionSizeOrDefault(array, 10));
        final int size = entries.size();
        int idx = 0;
        int i = 0;
        while (i < size)
        {
            final Object item = entries.get(i);
            i = i + 1;
            // idx counts up from 0 in step with i, so each message and callback names the
            // zero-based position.
            final int next = idx + 1;
            if (idx < 0) {
                ThrowHelper.fail();
                throw null;
                }
            JsonElement element = (JsonElement) item;
            // For example, the third entry of path.options gets the item path path.options[2]. The
            // parse callback receives this path, so nested errors point at that entry.
            final String itemPath = new StringBuilder().append(fullPath).append("[").append(idx).append("]").toString();
            final JsonObject row = ComposeMath.asJsonObject(element);
            // The first non-object entry stops the whole read; entries parsed before it
            // are dropped.
            if (row == null) {
                final String message = itemPath.concat(" must be an object");
                ErrorLog.report(message);
                return null;
                }
            final Object f = parse.invoke(row, itemPath);
            parsed.add( new IndexedValue(idx, f) );
            idx = next;
        }
        // Order the parsed entries by the key selector, then keep only their values.
        final FunctionAdapter sortedBy = new FunctionAdapter(keyOf, 0);
        final Iterable sorted = CollectionUtils2.transformAll(parsed, new FunctionAdapter(sortedBy, 1));
        final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
        final Iterator iterator = sorted.iterator();
        while (iterator.hasNext())
        {
            final Object item = iterator.next();
            final IndexedValue it = (IndexedValue) item;
            // After ordering, the IndexedValue wrappers are discarded, so callers get the bare
            // parsed values without their original positions.
            list.add( it.getValue() );
        }
        return list;
    }
    /**
     * Reads parent[key] as an array whose size lies in min..max inclusive and in which every
     * element reads as an integer. Returns the integers in array order, or null after one report.
     */
    public static ArrayList readIntList(final JsonObject parent, final String key, final String path, final int min, final int max)
    {
        final String fullPath = StringFormatter.join(path, ".", key);
        final JsonElement v = ComposeMath.nonNull(parent.get(key));
        if ( (v != null) && (v instanceof JsonArray) ) {
            } else {
            final String message = fullPath.concat(" must be an array of integers");
            ErrorLog.report(message);
            return null;
            }
        final JsonArray array = v.getAsJsonArray();
        final List entries = array.asList();
        final int size = entries.size();
        if ( (min <= size) && (size <= max) ) {
            } else {
            // When min equals max, the message uses an exact count phrase, so min = max = 3 with 2
            // elements reports that exactly 3 integers are needed. Otherwise it uses a
            // between-min-and-max phrase.
            final String tmp = min == max ?  StringFormatter.countOf(min, "exactly ")  : StringFormatter.rangePhrase("between ", min, max, " and ");
            final String message = Strings.concat(fullPath, " must contain ", tmp, " integers");
            ErrorLog.report(message);
            return null;
            }
        ArrayList out = new ArrayList(CollectionsKt.collectionSizeOrDefault(array, 10));
        final int itemCount = entries.size();
        int idx = 0;
        int i = 0;
        while (i < itemCount)
        {
            final Object rawItem = entries.get(i);
            i = i + 1;
            final int next = idx + 1;
            if (idx < 0) {
                ThrowHelper.fail();
                throw null;
                }
            JsonElement item = (JsonElement) rawItem;
            // Only an element that reads as an integer passes; anything else stops the read at
            // that index.
            Integer n = ComposeMath.asInt(item);
            // Elements are checked in order, so for [1, "x", true] only index 1 is reported.
            if (n == null) {
                final String message = new StringBuilder().append(fullPath).append("[").append(idx).append("] must be an integer").toString();
                ErrorLog.report(message);
                return null;
                }
            out.add( n );
            idx = next;
        }
        return out;
    }
    /**
     * Reports the required keys that parent lacks. Only when none are missing does it go on to
     * check for unsupported keys, so a call produces at most one report. Example: with required
     * {id, label} and present {id, extra}, only label is reported as missing, and extra goes
     * unmentioned.
     */
    public static void checkMissingKeys(final JsonObject parent, final Set required, final String path)
    {
        final Set missing = SetUtils.difference(required, parent.keySet());
        if ( missing.isEmpty() ) {
            checkUnsupportedKeys(parent, required, path);
            return;
            }
        final String message = StringFormatter.join(path, " is missing keys: ", CollectionUtils2.joinToString$default(CollectionUtils2.toList(missing), null, null, null, 0, null, 63));
        ErrorLog.report(message);
        return;
    }
    /**
     * Reports the keys present in parent but absent from required, joined into one message. The
     * missing-key check is not made here, so parseFeature and parseOptions use this alone when
     * absent keys are left to the field readers.
     */
    public static void checkUnsupportedKeys(final JsonObject parent, final Set required, final String path)
    {
        final Set extra = SetUtils.difference(parent.keySet(), required);
        if ( extra.isEmpty() ) {
            return;
            }
        final String message = path + " has unsupported keys: "
                + CollectionUtils2.joinToString$default(CollectionUtils2.toList(extra), null, null, null, 0, null, 63);
        ErrorLog.report(message);
        return;
    }
    /**
     * Maps every item through idOf, then through labelOf, keeping the item order. Each list goes
     * to ConfigSchemas.checkList under the same path with the kind name "ids" or "labels", so the
     * id check always runs before the label check.
     */
    public static void validateIdsAndLabels(final ArrayList items, final String path, final Function1 idOf, final Function1 labelOf)
    {
        final ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        final int size = items.size();
        int j = 0;
        while (j < size)
        {
            final Object item = items.get(j);
            j = j + 1;
            ids.add( idOf.invoke(item) );
        }
        ConfigSchemas.checkList(ids, path, "ids");
        final ArrayList labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        final int labelCount = items.size();
        int k = 0;
        while (k < labelCount)
        {
            final Object item = items.get(k);
            k = k + 1;
            labels.add( labelOf.invoke(item) );
        }
        ConfigSchemas.checkList(labels, path, "labels");
        return;
    }
    public static int readCost(final JsonObject obj, final String path, final String key)
    {
        // A missing or non-integer cost is already reported by readInt as 0. That value falls
        // inside the accepted range, so the same problem is not reported a second time.
        final int cost = readInt(obj, key, path);
        // Accepts 0 through 100 inclusive; anything else is reported.
        if ( (cost >= 0) && (cost < 101) ) {
            return cost;
            } else {
            final String message = Strings.concat(path, ".", key, " must be between 0 and 100");
            ErrorLog.report(message);
            return 0;
            }
    }
    /**
     * Returns obj[key] as read by ComposeMath.asInt. A missing key and a non-integer value both
     * report the path and key and return 0.
     */
    public static int readInt(final JsonObject obj, final String key, final String path)
    {
        final Integer value = ComposeMath.asInt(obj.get(key));
        if (value != null) {
            return value;
            } else {
            final String message = path + ( "." + key ) + " must be an integer";
            ErrorLog.report(message);
            return 0;
            }
    }
    /**
     * Label text is trimmed by readNonBlankString first, so the 80-character limit applies to the
     * trimmed text. 81 characters are reported and give null.
     */
    public static String readLabel(final JsonObject obj, final String path)
    {
        final String label = readNonBlankString(obj, "label", path);
        if (label.length() <= 80) {
            return label;
            } else {
            final String message = path + ".label must not exceed 80 characters";
            ErrorLog.report(message);
            return null;
            }
    }
    /**
     * Trims the string and compares it, ignoring case, with each RestorationLevel's value in entry
     * order; the first match is returned. With no match, the message lists every entry, joined
     * with Truncator(12) as the transform, and the method returns null.
     */
    public static RestorationLevel readEnum(final JsonObject obj, final String key, final String path)
    {
        final String raw = readNonBlankString(obj, key, path);
        final Iterator matches = RestorationLevel.entries.iterator();
        RestorationLevel value;
        while (true) {
            if (!matches.hasNext()) {
                value = null;
                break;
            }
            value = (RestorationLevel) matches.next();
            if ( value.value.equalsIgnoreCase(StringUtils.trim(raw).toString()) ) {
                break;
            }
        }
        if (value != null) {
            return value;
            } else {
            final Truncator truncated = new Truncator(12);
            final String message = StringFormatter.format(path, ".", key, " must be one of ", CollectionUtils2.joinToString$default(RestorationLevel.entries, null, null, null, 0, truncated, 31));
            ErrorLog.report(message);
            return null;
            }
    }
    /**
     * Accepts only a JSON object at obj[key]. An absent key and any other value type are reported
     * the same way.
     */
    public static JsonObject readObject(final JsonObject obj, final String key, final String path)
    {
        final JsonObject value = ComposeMath.asJsonObject(obj.get(key));
        if (value != null) {
            return value;
            } else {
            final String message = Strings.concat(path, ".", key, " must be an object");
            ErrorLog.report(message);
            return null;
            }
    }
    /**
     * An id must pass both the 64-character limit and ConfigSchemas.format.isSlug. Failing either
     * gives the same single message and null.
     */
    public static String readId(final JsonObject obj, final String path)
    {
        final String id = readNonBlankString(obj, "id", path);
        if ( (id.length() <= 64) && ConfigSchemas.format.isSlug(id) ) {
            return id;
            } else {
            final String message = path.concat(".id must be a lowercase slug of at most 64 characters");
            ErrorLog.report(message);
            return null;
            }
    }
    /**
     * Plain text is trimmed, limited to 300 characters and must not contain braces, which keeps
     * template tokens out of it. The length is checked before the brace scan, and the scan stops
     * at the first brace.
     */
    public static String readPlainText(final JsonObject obj, final String key, final String path)
    {
        final String text = readNonBlankString(obj, key, path);
        final String fullPath = StringFormatter.join(path, ".", key);
        if (text.length() <= 300) {
            int i = 0;
            while (i < text.length())
            {
                final char ch = text.charAt(i);
                i = i + 1;
                if ( (ch == '{') || (ch == '}') ) {
                    final String message = fullPath.concat(" must not contain '{' or '}'");
                    ErrorLog.report(message);
                    return null;
                    }
            }
            return text;
            } else {
            final String message = fullPath.concat(" must not exceed 300 characters");
            ErrorLog.report(message);
            return null;
            }
    }
    /**
     * Checks a trimmed template of at most 1000 characters in two passes. The first pass walks the
     * text and treats each {…} span, braces included, as a token that must be in allowed. The
     * second pass requires every allowed token to occur at least once. Example: with allowed
     * {"{name}"}, "Hi {name}!" finds '{' at 3 and '}' at 8, and the token {name} is accepted. "Hi
     * {name" is reported as unclosed at position 3, and "Hi there" as missing {name}.
     */
    public static String readTemplate(final JsonObject obj, final String key, final String path, final Set allowed)
    {
        final String template = readNonBlankString(obj, key, path);
        final String fullPath = StringFormatter.join(path, ".", key);
        if (template.length() <= 1000) {
            final Set allowedTokens = allowed;
            int i = 0;
            while (i < template.length())
            {
                final char ch = template.charAt(i);
                if (ch == '{') {
                    // The search for the closing brace starts just after the opening one, so the
                    // nearest '}' ends the token.
                    final int close = StringUtils.indexOf(template, '}', i + 1, 4);
                    if (close < 0) {
                        final String message = new StringBuilder().append(fullPath).append(" has an unclosed '{' at position ").append(i).toString();
                        ErrorLog.report(message);
                        return null;
                        }
                    final int end = close + 1;
                    final String token = template.substring(i, end);
                    // Another '{' inside the span is reported at the outer brace's position. For
                    // example, "a {x{y}" takes the token {x{y} and reports a nested brace at
                    // position 2.
                    if (StringUtils.indexOf(token, '{', 1, 4) >= 0) {
                        final String message = new StringBuilder().append(fullPath).append(" has a nested '{' at position ").append(i).toString();
                        ErrorLog.report(message);
                        return null;
                        }
                    // The allowed entries must be written with their braces, because the token
                    // keeps them. An empty allowed set rejects every token, and its message says
                    // "no tokens".
                    if ( !allowedTokens.contains(token) ) {
                        final String allowedList;
                        if ( allowedTokens.isEmpty() ) {
                            allowedList = "no tokens";
                            } else {
                            allowedList = CollectionUtils2.joinToString$default(CollectionUtils2.toList(allowedTokens), null, null, null, 0, null, 63);
                            }
                        final String tmp;
                        // A reserved token that this template doesn't allow is reported as not
                        // accepted rather than as unknown.
                        if ( PromptTemplates.reservedTokens.contains(token) ) {
                            tmp = " does not accept ";
                            } else {
                            tmp = " has unknown token ";
                            }
                        final String message = StringFormatter.format(fullPath, tmp, token, "; allowed: ", allowedList);
                        ErrorLog.report(message);
                        return null;
                        }
                    // Jumping past the closing brace means a '}' is only reported as unmatched
                    // when it appears outside any token.
                    i = end;
                    } else {
                    if (ch == '}') {
                        final String message = new StringBuilder().append(fullPath).append(" has an unmatched '}' at position ").append(i).toString();
                        ErrorLog.report(message);
                        return null;
                        }
                    i = i + 1;
                    }
            }
            // The presence check is a case-sensitive substring search over the whole template.
            // With an empty allowed set nothing can be missing, so the template is returned.
            final ArrayList missing = new ArrayList();
            final Iterator iterator = allowed.iterator();
            while (iterator.hasNext())
            {
                final Object token2 = iterator.next();
                if (!StringUtils.contains(template, (String) token2, false)) {
                    missing.add(token2);
                }
            }
            if ( missing.isEmpty() ) {
                return template;
                } else {
                final String missingMessage = Strings.concat(fullPath, " must contain ", CollectionUtils2.joinToString$default(CollectionUtils2.toList(missing), null, null, null, 0, null, 63), " at least once");
                ErrorLog.report(missingMessage);
                return null;
                }
            } else {
            final String tooLongMessage = fullPath.concat(" must not exceed 1000 characters");
            ErrorLog.report(tooLongMessage);
            return null;
            }
    }
    /**
     * Only a JSON string primitive counts as a value, so numbers, booleans, objects and arrays are
     * treated like a missing key. The value is trimmed, and an empty result is reported as blank
     * and gives null. For example, "  " and 5 are both reported as blank.
     */
    public static String readNonBlankString(final JsonObject obj, final String key, final String path)
    {
        final JsonElement element = obj.get(key);
        final String raw;
        if ( (element == null) || !(element instanceof JsonPrimitive) || !element.getAsJsonPrimitive().isString() ) {
            raw = null;
            } else {
            raw = element.getAsString();
            }
        String value;
        if (raw != null) {
            value = StringUtils.trim(raw).toString();
            } else {
            value = null;
            }
        final String text = value == null ? "" : value;
        if (text.length() != 0) {
            return text;
            } else {
            final String message = path + ( "." + key ) + " is blank";
            ErrorLog.report(message);
            return null;
            }
    }
    /**
     * Reads features[id] as an object whose messages all start at customData.features.<id>.
     * Reports run in this order: unsupported keys, then the options list of at least one entry
     * parsed by NestedObjectReader, then the option ids and labels, then the cost. The result
     * pairs the cost with the options.
     */
    public final FeatureFlag parseFeature(final JsonObject features, final String id)
    {
        final String path = "customData.features.".concat(id);
        final JsonObject map = readObject(features, id, "customData.features");
        // Only extra keys are checked here, against ConfigSchemas.allowedKeys. An absent options
        // or cost key is reported by its own reader.
        checkUnsupportedKeys(map, ConfigSchemas.allowedKeys, path);
        final String rawOptions = "options";
        final ArrayList options = readObjectList(map, rawOptions, path, 1, OptionPicker.INSTANCE, new NestedObjectReader(this));
        validateIdsAndLabels(options, path.concat(".options"), IdMapper.INSTANCE, LabelMapper.INSTANCE);
        return new FeatureFlag(readCost(map, path, "cost"), options);
    }
    public final ArrayList parseOptions(final JsonObject obj, final String key, final String valueKey, final String path, final int min, final boolean allowSublabel)
    {
        // The allowed key set is the base keys plus valueKey, plus "sublabel" when allowSublabel
        // is set. Being a set, a valueKey that is already a base key adds nothing.
        final Set builder = SetsKt.createSetBuilder();
        builder.addAll(ConfigSchemas.baseKeys);
        builder.add(valueKey);
        if (allowSublabel) {
            builder.add("sublabel");
            }
        final Set allowedKeys = SetsKt.build(builder);
        // ArgValidator receives the same allowedKeys, valueKey and allowSublabel, so each entry is
        // checked against the key set built above.
        final ArrayList options = readObjectList(obj, key, path, min, ObjectFilter.INSTANCE, new ArgValidator(this, allowedKeys, valueKey, allowSublabel));
        validateIdsAndLabels(options, StringFormatter.join(path, ".", key), IdProvider.INSTANCE, LabelProvider.INSTANCE);
        return options;
    }
}
