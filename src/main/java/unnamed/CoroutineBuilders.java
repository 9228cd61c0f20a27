package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines builders called with an explicit continuation, as compiled suspend code does. */
public final class CoroutineBuilders {
    private CoroutineBuilders() {}

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** Bit 1 of defaultMask takes the empty context, bit 2 the default start. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaultMask) {
        return BuildersKt.launch(
                scope,
                (defaultMask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (defaultMask & 2) != 0 ? CoroutineStart.DEFAULT : start,
                block);
    }
}
