/*
 * A restart callback that composes the dialog backdrop again with the changed flags it captured,
 * ignoring its second argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composes the dialog backdrop again. */
public final class DialogBackdropRestart implements Function2 {
    private final int changed;

    public DialogBackdropRestart(int changed) {
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 is set on the captured flags before they pass through ChangedFlags.update.
        SharedHelpers.renderDialogBackdrop((be0) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
