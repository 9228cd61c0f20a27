/*
 * Packs items in order into lines of totalSize slots and returns, for a line number, its first
 * item index and item spans.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Splits grid items into lines of totalSize slots by their spans. */
public final class SpanLayoutProvider {
    public final int totalSize;
    public final List<Integer> itemSpans;

    public SpanLayoutProvider(int totalSize, List<Integer> itemSpans) {
        this.totalSize = totalSize;
        this.itemSpans = itemSpans;
    }

    public int spanOf(int index) {
        // Clamps an overwide span to the line width, so each item fits a line alone.
        return Math.min(itemSpans.get(index), totalSize);
    }

    public LineConfiguration getLineConfiguration(Integer line) {
        int index = 0;
        for (int current = 0; index < itemSpans.size(); current++) {
            List<ItemSpan> spans = new ArrayList<>();
            int first = index;
            // Example: totalSize 4 and spans [2, 3, 1] give lines [2] and [3, 1].
            for (int used = 0; index < itemSpans.size() && used + spanOf(index) <= totalSize; index++) {
                used += spanOf(index);
                spans.add(new ItemSpan(spanOf(index)));
            }
            if (current == line) return new LineConfiguration(first, spans);
        }
        // A line past the last one gets no spans.
        return new LineConfiguration(index, new ArrayList<>());
    }
}
