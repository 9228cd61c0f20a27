package unnamed;

/** Stand-in for a pointer-input defaults holder. */
public final class sb4 {
    public static final d93 a = new d93();

    private sb4() {
    }
}
