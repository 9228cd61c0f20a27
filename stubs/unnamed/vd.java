package unnamed;

/** Stand-in for Compose's LocalContext (a composition local key). */
public final class vd {
    public static final Object b = "LocalContext";

    private vd() {
    }
}
