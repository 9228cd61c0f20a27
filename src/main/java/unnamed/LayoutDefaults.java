package unnamed;

/** The constraints a placeable starts with: any size. */
public final class LayoutDefaults {
    public static final long DEFAULT = ConstraintsFactory.create(0, 0, 10);

    private LayoutDefaults() {
    }
}
