package unnamed;

import kotlin.jvm.functions.Function1;

/** The node of a semantics modifier: the merge flag and the properties it applies. */
public final class SemanticsElementNode extends ElementNode {
    public boolean mergeDescendants;
    public Function1 properties;

    public SemanticsElementNode(boolean mergeDescendants, boolean isClearingSemantics, Function1 properties) {
        this.mergeDescendants = mergeDescendants;
        this.properties = properties;
    }
}
