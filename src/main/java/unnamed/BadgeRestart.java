/*
 * Calls the badge composition again, with the arguments captured at construction, each time a
 * composer invokes it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composes a text badge again with the same arguments. */
public final class BadgeRestart implements Function2 {
    private final String text;
    private final long background, textColor;
    private final ao2 modifier;
    private final int changed;

    public BadgeRestart(String text, long background, long textColor, ao2 modifier, int changed) {
        this.text = text;
        this.background = background;
        this.textColor = textColor;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The composer argument is passed on, and the second invoke argument is unused; bit 0 is
        // set in the captured changed flags before ChangedFlags.update.
        SharedHelpers.renderBadge(text, background, textColor, modifier, (be0) composer,
                ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
