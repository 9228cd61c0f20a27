/*
 * Restart callback that runs the status chip composition again with the captured kind, color and
 * modifier when it is given a composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composes a status chip again with the same arguments. */
public final class StatusChipRestart implements Function2 {
    private final StatusChipKind status;
    private final long color;
    private final ao2 modifier;
    private final int changed;

    public StatusChipRestart(StatusChipKind status, long color, ao2 modifier, int changed) {
        this.status = status;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Sets the low bit of the captured changed flags before passing them through
        // ChangedFlags.update.
        SharedHelpers.renderStatusChip(status, color, modifier, (be0) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
