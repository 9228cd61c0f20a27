package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Draws the dialog backdrop: a translucent black scrim over the whole canvas. */
public final class DialogBackdropDrawer implements Function1 {
    @Override
    public Object invoke(Object drawScope) {
        wx0 scope = (wx0) drawScope;
        wx0.r0(scope, 0x99000000L << 32, 0L, scope.a0().A(), 0L, null, 240);
        return Unit.INSTANCE;
    }
}
