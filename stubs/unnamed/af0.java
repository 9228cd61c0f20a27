package unnamed;

/** Stand-in for Compose's LocalDensity (a composition local key). */
public final class af0 {
    public static final Object h = "LocalDensity";

    private af0() {
    }
}
