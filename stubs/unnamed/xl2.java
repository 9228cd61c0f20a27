package unnamed;

/** Stand-in for Compose's Box measure policy, as plain data. */
public final class xl2 {
    public final Object alignment;
    public final boolean propagateMinConstraints;

    public xl2(Object alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }
}
