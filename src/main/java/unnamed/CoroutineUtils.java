package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

public final class CoroutineUtils {
    private CoroutineUtils() {}

    /** Throws the exception of a raw failed result; any other value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static boolean isActive(CoroutineContext context) {
        return JobKt.isActive(context);
    }

    /** What the user is told when a backend call fails. */
    public static String errorMessage(Object error) {
        return SharedHelpers.getErrorMessage((NetworkError) error);
    }
}
