/*
 * Captures a header's text, click callback and changed flags, so the composer can call it again to
 * redraw the header through SharedHelpers.renderHeaderText.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Composes a clickable header again with the same arguments. */
public final class HeaderTextRestart implements Function2 {
    private final String text;
    private final Function0 onClick;
    private final int changed;

    public HeaderTextRestart(String text, Function0 onClick, int changed) {
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // ORs 1 into the stored flags before ChangedFlags.update; the second invoke argument is
        // ignored.
        SharedHelpers.renderHeaderText(onClick, text, (be0) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
