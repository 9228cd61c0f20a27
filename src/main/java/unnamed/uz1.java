package unnamed;

import okhttp3.MediaType;

/** Kotlin intrinsics (sanitizeStackTrace) and the app's HTTP helpers, as the decompiled code calls them. */
public final class uz1 {
    private uz1() {}

    public static Throwable F(Throwable error, String className) {
        return error;
    }

    /** The error of a non-2xx reply (status, body text, Retry-After header). */
    public static NetworkError q(int status, String body, String retryAfter) {
        return ApiHttpKt.httpError(status, body, retryAfter);
    }

    public static MediaType r(String value) {
        return MediaType.get(value);
    }
}
