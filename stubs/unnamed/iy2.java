package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose's rememberSaveable (l0: remembered while the inputs stay equal; the stand-in saves no instance
 * state) and Kotlin's intercepted() (e0).
 */
public final class iy2 {
    private iy2() {
    }

    public static Object l0(Object[] inputs, Function0 init, be0 composer) {
        je0 c = (je0) composer;
        boolean changed = c.changed(java.util.Arrays.asList(inputs));
        Object value = c.rememberedValue();
        if (changed || value == ComposerSentinel.EMPTY) {
            value = init.invoke();
            c.updateRememberedValue(value);
        }
        return value;
    }

    public static Continuation e0(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
