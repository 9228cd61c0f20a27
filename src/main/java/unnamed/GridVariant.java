/*
 * Grid layout mode whose equality is identity of the held variant. hashCode and toString come from
 * that variant, so two GridVariant objects holding one variant are equal and hash alike.
 */
package unnamed;

public final class GridVariant implements LayoutMode {
    public final VariantKind variant;

    public GridVariant(VariantKind variant) {
        this.variant = variant;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof GridVariant) && this.variant == ((GridVariant) other).variant;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.variant.hashCode();
    }

    @Override
    public final String toString() {
        return "Grid(variant=" + this.variant + ")";
    }
}
