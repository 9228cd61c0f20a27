package unnamed;

import kotlin.ResultKt;

/** Raw results of hand-written coroutine steps: a value, or a kotlin.Result failure. */
public final class ResultChecks {
    private ResultChecks() {}

    public static void throwOnFailure(Object outcome) {
        ResultKt.throwOnFailure(outcome);
    }

    public static Object failure(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
