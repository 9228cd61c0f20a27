/*
 * Draws the icon matching a status chip's kind in the chip's color; Rendering and Queued have
 * their own icons, and every other kind gets the clock.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Draws a status chip's icon in its color, scaled so 18 icon units fill the chip's width. */
public final class StatusChipIconDrawer implements Function1 {
    private final StatusChipKind status;
    private final long color;

    public StatusChipIconDrawer(StatusChipKind status, long color) {
        this.status = status;
        this.color = color;
    }

    @Override
    public Object invoke(Object drawScope) {
        wx0 scope = (wx0) drawScope;
        // Reads a float from the high 32 bits of the long and divides it by 18, so 72f gives 4f.
        at2 metrics = new at2(Float.intBitsToFloat((int) (scope.a0().A() >> 32)) / 18f);
        switch (status) {
            case Rendering: SharedHelpers.drawRenderingIcon(scope, color, metrics); break;
            case Queued: SharedHelpers.drawQueuedIcon(scope, color, metrics); break;
            default: SharedHelpers.drawClockIcon(scope, color, metrics);
        }
        return Unit.INSTANCE;
    }
}
