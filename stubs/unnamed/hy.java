package unnamed;

/** Stand-in for Compose's Box measure policy factory. */
public final class hy {
    private hy() {
    }

    public static xl2 c(Object alignment, boolean propagateMinConstraints) {
        return new xl2(alignment, propagateMinConstraints);
    }
}
