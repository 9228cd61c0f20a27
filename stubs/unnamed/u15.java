package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Compose's frame clock and modifier materializing: z() gives the clock of a context, whose b(block)
 * runs block with the current frame time in nanoseconds; G() materializes a modifier (plain data here: as it is).
 */
public final class u15 {
    private u15() {
    }

    public static u15 z(CoroutineContext context) {
        return new u15();
    }

    public Object b(Function1 block, Continuation continuation) {
        return block.invoke(System.nanoTime());
    }

    public static ao2 G(je0 composer, ao2 modifier) {
        return modifier;
    }
}
