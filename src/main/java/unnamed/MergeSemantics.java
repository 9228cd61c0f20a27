/*
 * Modifier element describing semantics. It creates SemanticsElementNode instances that carry the
 * merge flag and the properties lambda, and update copies both fields into an existing node. It
 * builds a SemanticsConfig on demand by setting the merge flag and then running the lambda on it.
 * Equality uses the flag and the identity of the lambda, so a new lambda instance makes an unequal
 * element.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MergeSemantics extends NodeElement implements SemanticsSource {
    public final boolean mergeDescendants;
    public final Function1 properties;

    public MergeSemantics(boolean mergeDescendants, Function1 properties) {
        this.mergeDescendants = mergeDescendants;
        this.properties = properties;
    }

    @Override
    public final SemanticsConfig getSemanticsConfiguration() {
        SemanticsConfig config = new SemanticsConfig();
        config.mergeDescendants = mergeDescendants;
        // The flag is set before the lambda runs, so the lambda sees it and can change it.
        properties.invoke(config);
        return config;
    }

    @Override
    public final ElementNode create() {
        Function1 properties = this.properties;
        boolean mergeDescendants = this.mergeDescendants;
        // Nodes created here always get false as the second constructor argument.
        return new SemanticsElementNode(mergeDescendants, false, properties);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MergeSemantics) {
                MergeSemantics other = (MergeSemantics) o;
                boolean otherMerge = other.mergeDescendants;
                // The lambda is compared by reference, not by equals.
                if (this.mergeDescendants == otherMerge && properties == other.properties) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(mergeDescendants) * 31;
        return properties.hashCode() + hash;
    }

    @Override
    public final void inspectableProperties(InspectionInfo inspector) {
        inspector.name = "semantics";
        inspector.values.put(mergeDescendants, "mergeDescendants");
        // Builds a fresh configuration, running the lambda again, to list its entries for
        // inspection.
        SemanticsInspection.addAll(inspector, getSemanticsConfiguration());
    }

    @Override
    public final void update(ElementNode modifierNode) {
        // The cast assumes the node came from create. Only the flag and the lambda are copied onto
        // the reused node.
        SemanticsElementNode node = (SemanticsElementNode) modifierNode;
        node.mergeDescendants = mergeDescendants;
        node.properties = properties;
    }
}
