package unnamed;

import java.util.Map;
import java.util.concurrent.Future;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lambdas told apart by kind. 11: a placement layer block that writes a ConstraintLayout frame's transform into the
 * layer's properties (a map); 22: a cancellation handler that cancels the awaited future.
 */
public final class fb implements Function1 {
    private final Object target;
    private final int kind;

    public fb(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind == 22) {
            ((Future) target).cancel(false);
            return Unit.INSTANCE;
        }
        hx4 frame = (hx4) target;
        Map layer = (Map) arg;
        float[] values = {frame.f, frame.g, frame.h, frame.i, frame.j, frame.k, frame.l, frame.m, frame.n};
        String[] names = hx4.PROPERTIES;
        for (int index = 0; index < values.length; index++) {
            if (!Float.isNaN(values[index])) {
                layer.put(names[index], values[index]);
            }
        }
        return Unit.INSTANCE;
    }
}
