package unnamed;

/** Stand-in for Gson's checkArgument failure. */
public final class zb {
    private zb() {
    }

    public static void i(String message) {
        throw new IllegalArgumentException(message);
    }
}
