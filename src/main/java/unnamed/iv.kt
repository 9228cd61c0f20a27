package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The before/after slider's drag handling: a drag of dx px over a width moves the fraction by dx / width, kept
 * within 0..max, and hands it to the latest onFractionChange. The stand-in renderer delivers no pointer events to
 * invoke; drag() is one drag step.
 */
public final class iv implements PointerInputEventHandler {
    private final kr2 fraction;
    private final float max;
    private final kr2 onFractionChange;

    public iv(kr2 fraction, float max, kr2 onFractionChange) {
        this.fraction = fraction;
        this.max = max;
        this.onFractionChange = onFractionChange;
    }

    public void drag(float dx, float width) {
        float next = lj5.p((Float) fraction.getValue() + dx / width, 0f, max);
        ((Function1) onFractionChange.getValue()).invoke(next);
    }

    @Override
    public Object invoke(Object scope, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
