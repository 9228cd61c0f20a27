package unnamed;

/** Stand-in for Kotlin's Random.Default. */
public final class bg3 {
    public static final r1 a = new r1();

    private bg3() {
    }
}
