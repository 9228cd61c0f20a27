/*
 * Cross-axis alignment that wraps a vertical aligner, is compared and hashed by that aligner, and
 * delegates measureLayout to it.
 */
package unnamed;

public final class VerticalCrossAxisAlignment extends SharedHelpers {
    public final AxisAligner vertical;

    /**
     * The field is typed AxisAligner, but measureLayout casts it to VerticalAligner. The constructor only
     * accepts a VerticalAligner, so the cast holds.
     */
    public VerticalCrossAxisAlignment(VerticalAligner vertical) {
        this.vertical = vertical;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VerticalCrossAxisAlignment)) {
            return false;
        }
        VerticalCrossAxisAlignment other = (VerticalCrossAxisAlignment) o;
        // Compared null-safely, although hashCode dereferences the aligner, so a null aligner
        // would fail there.
        if (!ObjectUtils.equal(vertical, other.vertical)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return vertical.hashCode();
    }

    @Override
    public final int measureLayout(int first, int second, LayoutFlow layoutFlow, ViewportLayout layout, int index) {
        // Passes second before first to align, and ignores the flow, layout and index arguments.
        return ((VerticalAligner) vertical).align(second, first);
    }

    @Override
    public final String toString() {
        return "VerticalCrossAxisAlignment(vertical=" + vertical + ")";
    }
}
