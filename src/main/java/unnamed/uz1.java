package unnamed;

/** Kotlin's Intrinsics.sanitizeStackTrace (not callable from here), as the decompiled code calls it: the error is left as it is. */
public final class uz1 {
    private uz1() {}

    public static Throwable F(Throwable error, String className) {
        return error;
    }
}
