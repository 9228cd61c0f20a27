package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Builds display strings for feature params from data.catalog. Lookups never fail on an unknown
 * id: they fall back to the catalog item with the smallest sort key.
 */
public final class PageFormatter {
    public final AppState data;

    public PageFormatter (AppState data) {
        this.data = data;
    }

    /**
     * Trims, then caps at 32 characters. A 40-character input becomes its first 32 characters plus
     * "…", 33 in all. Input of 32 or fewer characters after trimming is only trimmed.
     */
    public static String truncate (String text) {
        String value = TextUtils2.trim(text).toString();
        return value.length() > 32 ? TextUtils2.take(32, value).concat("…") : value;
    }

    // Returns the first item whose key matches, otherwise the item with the smallest sort key.
    public static Object findByKeyOrMin (ArrayList items, String key, KeySelector selector, KeySelector secondarySelector) {
        int count = items.size();

        for (int index = 0; index < count; index++) {
            Object current = items.get(index);

            if (Equality.areEqual(selector.invoke(current), key)) {
                if (current != null) {
                    return current;
                }
                // A matching item that is null does not end the search; it falls through to the
                // minimum.
                break;
            }
        }

        // An empty list gives null and a single item is returned as is. On ties the earliest item
        // wins, because only a strictly greater sort key is replaced.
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
     * Guards every format call. A param whose featureId differs is reported through Errors.fail
     * before any lookup.
     */
    public static void requireFeature (String featureId, Param param) {
        if (!param.featureId().equals(featureId)) {
            Errors.fail(StringConcat.concat("Params ", param.featureId(), " do not belong to feature ", featureId));
        }
    }

    public static IdItem findIdItem (ArrayList items, String key) {
        return (IdItem) findByKeyOrMin(items, key, new SelectorFactory(11), new SelectorFactory(12));
    }

    /**
     * Null, empty or all-whitespace input gives "AFTER". Otherwise the input is trimmed and
     * upper-cased under Locale.US, so " min " becomes "MIN" whatever the device locale.
     */
    public static String normalizeUnit (String unit) {
        String value = unit != null ? TextUtils2.trim(unit).toString() : null;
        String normalized = value != null && value.length() > 0 ? value : null;

        return normalized != null ? normalized.toUpperCase(Locale.US) : "AFTER";
    }

    /**
     * The result is "title · value". A missing label becomes "", giving "title · ". Because
     * lookups fall back to the minimum item, this happens only when the list is empty or the
     * chosen item has no label.
     */
    public final String format (String featureId, Param param) {
        requireFeature(featureId, param);
        String title = FeatureLookup.forId(featureId).title;
        Catalog catalog = data.catalog;
        String value;

        if (param instanceof YearsParam) {
            value = ((YearsParam) param).years + " years";
        } else {
            if (param instanceof NameParam) {
                NameItem nameItem = (NameItem) findByKeyOrMin(data.catalog.names.items, ((NameParam) param).nameId, new SelectorFactory(13), new SelectorFactory(14));

                value = nameItem != null ? nameItem.label : null;
                if (value == null) {
                    value = "";
                }
            } else if (param instanceof PercentParam) {
                // An out-of-range percent is pinned, so 150 shows "100%" and -5 shows "0%".
                value = RangeUtils.clamp(((PercentParam) param).percent, 0, 100) + "%";
            } else if (param instanceof StyleParam) {
                OptionItem style = findStyle(((StyleParam) param).styleId);

                value = style != null ? style.label : null;
                if (value == null) {
                    value = "";
                }
            } else if (param instanceof LabelParam) {
                LabelItem labelItem = (LabelItem) findByKeyOrMin(data.catalog.labels.entries, ((LabelParam) param).labelId, new SelectorFactory(17), new SelectorFactory(18));

                value = labelItem != null ? labelItem.label : null;
                if (value == null) {
                    value = "";
                }
            } else if (param instanceof GenerationsParam) {
                // The count is never zero while the catalog has generations, because
                // filterGenerations falls back to the whole list.
                value = filterGenerations(((GenerationsParam) param).generationIds).size() + " generations";
            } else if (param instanceof IdParam) {
                IdItem idItem = findIdItem(catalog.idItems.elements, ((IdParam) param).itemId);

                value = idItem != null ? idItem.label : null;
                if (value == null) {
                    value = "";
                }
            } else if (param instanceof IdListParam) {
                IdItem idItem = findIdItem(catalog.idListItems.elements, ((IdListParam) param).itemId);

                value = idItem != null ? idItem.label : null;
                if (value == null) {
                    value = "";
                }
            } else if (param instanceof OptionParam) {
                OptionItem option = findOption(((OptionParam) param).optionId);

                value = option != null ? option.label : null;
                if (value == null) {
                    value = "";
                }
            } else if (param instanceof RefParam) {
                OptionItem option = (OptionItem) findByKeyOrMin(data.catalog.refs.items, ((RefParam) param).refId, new SelectorFactory(5), new SelectorFactory(6));

                value = option != null ? option.label : null;
                if (value == null) {
                    value = "";
                }
            } else if (param instanceof TextParam) {
                value = truncate(((TextParam) param).text);
            } else if (param instanceof CountParam) {
                value = truncate(((CountParam) param).text);
            } else if (param instanceof ValueParam) {
                value = truncate(((ValueParam) param).text);
            } else {
                // An unknown param subtype yields null rather than a string.
                WhenBranches.noMatch();
                return null;
            }
        }

        return title + " · " + value;
    }

    /**
     * Only years, options and styles have a short form. Every other param shows "AFTER", and so
     * does an option or style without a label.
     */
    public final String formatShort (String featureId, Param param) {
        requireFeature(featureId, param);

        if (param instanceof YearsParam) {
            return ((YearsParam) param).years + " YRS";
        } else if (param instanceof OptionParam) {
            OptionItem option = findOption(((OptionParam) param).optionId);

            return normalizeUnit(option != null ? option.label : null);
        } else if (param instanceof StyleParam) {
            OptionItem style = findStyle(((StyleParam) param).styleId);

            return normalizeUnit(style != null ? style.label : null);
        } else {
            return "AFTER";
        }
    }

    public final OptionItem findOption (String key) {
        return (OptionItem) findByKeyOrMin(data.catalog.options.items, key, new SelectorFactory(7), new SelectorFactory(8));
    }

    /**
     * Keeps the catalog items whose id is in keys; if none match, all generations are used. Either
     * way the result is sorted with SortOrders(20). Every item is cast to OptionItem.
     */
    public final List filterGenerations (List keys) {
        Catalog catalog = data.catalog;
        ArrayList items = catalog.generations.items;
        ArrayList filtered = new ArrayList();

        int count = items.size();

        for (int index = 0; index < count; index++) {
            Object current = items.get(index);

            if (keys.contains(((OptionItem) current).id)) {
                filtered.add(current);
            }
        }

        ArrayList candidates = filtered.isEmpty() ? catalog.generations.items : filtered;

        return CollectionUtils2.sortedWith(candidates, new SortOrders(20));
    }

    public final OptionItem findStyle (String key) {
        return (OptionItem) findByKeyOrMin(data.catalog.styles.items, key, new SelectorFactory(15), new SelectorFactory(16));
    }
}
