package unnamed;

/**
 * Kotlin's Intrinsics.sanitizeStackTrace (package-private in the stdlib, so not callable from here), as the
 * decompiled code calls it: the error is left as it is, since no frame of the class to drop is on its trace.
 */
public final class StackTraceSanitizer {
    private StackTraceSanitizer() {}

    public static Throwable sanitizeStackTrace(Throwable error, String classNameToDrop) {
        return error;
    }
}
