package unnamed;

import java.util.List;

/** A layout's child slots: each child's offset provider (a ValueProvider of PackedOffset), or null. */
public final class ChildLayout {
    public final List<ValueProvider> children;

    public ChildLayout(List<ValueProvider> children) {
        this.children = children;
    }
}
