/*
 * Builds display labels for a feature's parameters, reading option lists from the catalog held in
 * AppConfig. format and formatShort first check that the parameter belongs to the feature. They
 * then branch on the parameter's concrete type. Numbers are printed directly and free text is
 * trimmed and truncated. Keys are resolved to a catalog option's label through findByKeyOrMin,
 * which falls back to the item with the smallest sort key when no key matches. formatShort gives
 * an upper-cased tag, with "AFTER" as the fallback. The static findOption and findPreset reuse the
 * same lookup with a sort key that ranks items marked as default first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PageFormatter {
    /**
     * Source of every catalog list read by the lookups below; it is read on each call rather than
     * cached.
     */
    public final AppConfig data;

    public PageFormatter (AppConfig data) {
        this.data = data;
    }

    /**
     * Trims the text, then cuts it to 32 characters plus "…" only when longer: a 40-character
     * trimmed string becomes its first 32 characters followed by the ellipsis, while exactly 32
     * characters are returned unchanged.
     */
    public static String truncate (String text) {
        String value = StringsKt.trim((CharSequence) text).toString();
        return value.length() > 32 ? StringsKt.take(value, 32).concat("…") : value;
    }

    // Returns the first item whose key matches, otherwise the item with the smallest sort key.
    public static Object findByKeyOrMin (List items, String key, Function1 selector, Function1 secondarySelector) {
        // The first pass scans by index for an exact key match, using Intrinsics.areEqual, so a
        // null key matches a null selector result.
        int count = items.size();

        for (int index = 0; index < count; index++) {
            Object current = items.get(index);

            if (Intrinsics.areEqual(selector.invoke(current), key)) {
                if (current != null) {
                    return current;
                }
                // A matching but null element stops the search and drops through to the sort-key
                // fallback instead of returning null.
                break;
            }
        }

        // The second pass picks the minimum. An empty list yields null, and a single item is
        // returned without calling secondarySelector.
        Iterator iterator = items.iterator();

        if (!iterator.hasNext()) {
            return null;
        } else {
            Object best = iterator.next();

            if (!iterator.hasNext()) {
                return best;
            } else {
                Comparable bestSortKey = (Comparable) secondarySelector.invoke(best);

                do {
                    Object current = iterator.next();
                    Comparable currentSortKey = (Comparable) secondarySelector.invoke(current);

                    // The strict comparison keeps the earliest of equal sort keys: with keys 2, 1,
                    // 1 the second item wins. The best item's sort key must not be null, since
                    // compareTo is called on it.
                    if (bestSortKey.compareTo(currentSortKey) > 0) {
                        best = current;
                        bestSortKey = currentSortKey;
                    }
                } while (iterator.hasNext());

                return best;
            }
        }
    }

    /**
     * The error message is built only when the parameter's type differs from featureId.
     */
    public static void requireFeature (String featureId, Param param) {
        if (!param.getType().equals(featureId)) {
            Errors.fail("Params " + param.getType() + " do not belong to feature " + featureId);
        }
    }

    /**
     * Shared by the couple and family branches of format, with SelectorFactory 11 as the key and
     * 12 as the sort key.
     */
    public static PresetOption findIdItem (List items, String key) {
        return (PresetOption) findByKeyOrMin(items, key, new SelectorFactory(11), new SelectorFactory(12));
    }

    /**
     * Null, empty or whitespace-only input gives "AFTER". Otherwise the text is trimmed and
     * upper-cased with Locale.US so the device locale cannot change the letters: " years " becomes
     * "YEARS".
     */
    public static String normalizeUnit (String unit) {
        String value = unit != null ? StringsKt.trim((CharSequence) unit).toString() : null;
        String normalized = value != null && value.length() > 0 ? value : null;

        return normalized != null ? normalized.toUpperCase(Locale.US) : "AFTER";
    }

    /**
     * Every lookup branch turns a missing item or a null label into an empty string, so the result
     * still has the form title, separator, value, ending right after the separator in that case.
     */
    public final String format (String featureId, Param param) {
        requireFeature(featureId, param);
        String title = FeatureRegistry.definition(featureId).getTitle();
        FeatureSet catalog = data.catalog;
        String value;

        // Each parameter is handled by the first instanceof branch it matches, checked in this
        // order.
        if (param instanceof YearsParam) {
            value = ((YearsParam) param).targetAge + " years";
        } else {
            if (param instanceof NameParam) {
                TimelineRange nameItem = (TimelineRange) findByKeyOrMin(data.catalog.timeline.options, ((NameParam) param).preset, new SelectorFactory(13), new SelectorFactory(14));

                value = nameItem != null ? nameItem.label : null;
                if (value == null) {
                    value = "";
                }
            } else if (param instanceof PercentParam) {
                // The strength passes through RangeUtils.clamp with bounds 0 and 100 before the
                // percent sign is appended.
                value = RangeUtils.clamp(((PercentParam) param).strength, 0, 100) + "%";
            } else if (param instanceof StyleParam) {
                ConfigOption style = findStyle(((StyleParam) param).era);

                value = style != null ? style.label : null;
                if (value == null) {
                    value = "";
                }
            } else if (param instanceof LabelParam) {
                PresetOption labelItem = (PresetOption) findByKeyOrMin(data.catalog.restore.presets, ((LabelParam) param).mode, new SelectorFactory(17), new SelectorFactory(18));

                value = labelItem != null ? labelItem.label : null;
                if (value == null) {
                    value = "";
                }
            } else if (param instanceof GenerationsParam) {
                // Counts what filterGenerations keeps. When none of the stage ids match, that is
                // the whole catalog list, so the count is never zero unless the catalog itself is
                // empty.
                value = filterGenerations(((GenerationsParam) param).stages).size() + " generations";
            } else if (param instanceof CoupleOption) {
                PresetOption idItem = findIdItem(catalog.couple.options, ((CoupleOption) param).optionId);

                value = idItem != null ? idItem.label : null;
                if (value == null) {
                    value = "";
                }
            } else if (param instanceof IdListParam) {
                PresetOption idItem = findIdItem(catalog.family.options, ((IdListParam) param).preset);

                value = idItem != null ? idItem.label : null;
                if (value == null) {
                    value = "";
                }
            } else if (param instanceof OptionParam) {
                ConfigOption option = findOption(((OptionParam) param).stage);

                value = option != null ? option.label : null;
                if (value == null) {
                    value = "";
                }
            } else if (param instanceof RefParam) {
                ConfigOption option = (ConfigOption) findByKeyOrMin(data.catalog.life.options, ((RefParam) param).lifestyle, new SelectorFactory(5), new SelectorFactory(6));

                value = option != null ? option.label : null;
                if (value == null) {
                    value = "";
                }
            } else if (param instanceof TextParam) {
                // Free-text parameters are shown with the same 32-character truncation as prompts.
                value = truncate(((TextParam) param).profession);
            } else if (param instanceof CountParam) {
                value = truncate(((CountParam) param).prompt);
            } else if (param instanceof ValueParam) {
                value = truncate(((ValueParam) param).prompt);
            } else {
                // The null return is reached only if Errors.fail returns normally.
                Errors.fail("No label for params " + param.getType());
                return null;
            }
        }

        // For example, a title "Age" and a YearsParam with targetAge 60 give "Age · 60 years".
        return title + " · " + value;
    }

    /**
     * Only age, stage and era parameters get a specific tag. Every other type, and a stage or era
     * without a label, gives "AFTER".
     */
    public final String formatShort (String featureId, Param param) {
        requireFeature(featureId, param);

        if (param instanceof YearsParam) {
            // For example, targetAge 70 gives "70 YRS".
            return ((YearsParam) param).targetAge + " YRS";
        } else if (param instanceof OptionParam) {
            ConfigOption option = findOption(((OptionParam) param).stage);

            return normalizeUnit(option != null ? option.label : null);
        } else if (param instanceof StyleParam) {
            ConfigOption style = findStyle(((StyleParam) param).era);

            return normalizeUnit(style != null ? style.label : null);
        } else {
            return "AFTER";
        }
    }

    /**
     * Looks up the young stages, falling back to the item with the smallest sort key from
     * SelectorFactory 8 when the key is absent.
     */
    public final ConfigOption findOption (String key) {
        return (ConfigOption) findByKeyOrMin(data.catalog.young.stages, key, new SelectorFactory(7), new SelectorFactory(8));
    }

    /**
     * Keeps the catalog items whose id is in keys; if none match, all generations are used. Either
     * way the result is sorted with SortOrders(20). Every item is cast to ConfigOption.
     */
    public final List<ConfigOption> filterGenerations (List keys) {
        FeatureSet catalog = data.catalog;
        List items = catalog.generations.stages;
        // Keeps catalog order. Duplicates in keys have no effect, since each catalog item is
        // tested once.
        ArrayList filtered = new ArrayList();

        int count = items.size();

        for (int index = 0; index < count; index++) {
            Object current = items.get(index);

            // Each catalog item is cast to ConfigOption here, so an item of another type throws
            // ClassCastException.
            if (keys.contains(((ConfigOption) current).id)) {
                filtered.add(current);
            }
        }

        // The fallback also covers an empty keys list, which then returns every stage, sorted.
        List candidates = filtered.isEmpty() ? catalog.generations.stages : filtered;

        return CollectionUtils2.sortedWith(candidates, new SortOrders(20));
    }

    /**
     * Same fallback lookup as findOption, over the decade eras with SelectorFactory 15 and 16.
     */
    public final ConfigOption findStyle (String key) {
        return (ConfigOption) findByKeyOrMin(data.catalog.decade.eras, key, new SelectorFactory(15), new SelectorFactory(16));
    }

    /** The item with this id, else the list's default item (the first when none is marked). */
    public static <T> T findOption (List<T> items, String id, Function1<T, String> idOf, Function1<T, Boolean> isDefaultOf) {
        // Default items get sort key 0 and others 1, so the minimum is the first default item.
        // With flags false, true, true the second item is chosen; with no defaults, every key is 1
        // and the first item wins.
        return (T) findByKeyOrMin(items, id, idOf, item -> isDefaultOf.invoke((T) item) ? 0 : 1);
    }

    /**
     * Uses each preset's id as the key and its isDefault flag to choose the fallback.
     */
    public static PresetOption findPreset (List<PresetOption> items, String id) {
        return findOption(items, id, item -> item.id, item -> item.isDefault);
    }
}
