package unnamed;

import kotlin.ResultKt;

/** Kotlin's Result.throwOnFailure, as the decompiled code calls it. */
public final class fg5 {
    private fg5() {}

    public static void j0(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
