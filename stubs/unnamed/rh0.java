package unnamed;

/** Stand-in for Gson's type-kind failure: the message is the parts joined. */
public final class rh0 {
    private rh0() {
    }

    public static void k(String prefix, Object type, String middle, String typeName) {
        throw new IllegalArgumentException(prefix + type + middle + typeName);
    }
}
