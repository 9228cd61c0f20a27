package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class LayoutUtils {
    /** Pairs each measured child with its slot's offset provider; null when the counts differ. */
    public static ArrayList pairWithOffsets(List children, List<ValueProvider> offsets) {
        if (children.size() != offsets.size()) return null;
        ArrayList<Pair> pairs = new ArrayList<>(children.size());
        for (int i = 0; i < children.size(); i++) pairs.add(new Pair(children.get(i), offsets.get(i)));
        return pairs;
    }
}
