/*
 * Captures every argument of one before/after slider call, so that invoking it with a composer
 * calls SharedHelpers.renderBeforeAfterSlider again with the same values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composes the before/after slider again with the same arguments. */
public final class BeforeAfterSliderRestart implements Function2 {
    private final Object first, second;
    private final float fraction;
    /**
     * Kept as captured, so a restart hands new fractions to the callback of the original call.
     */
    private final Function1 onFractionChange;
    private final String description;
    private final ao2 modifier;
    private final String beforeLabel;
    private final float scale;
    /**
     * The changed flags of the original call; invoke sets bit 0 of them before passing them
     * through ChangedFlags.update.
     */
    private final int changed;

    public BeforeAfterSliderRestart(Object first, Object second, float fraction, Function1 onFractionChange,
            String description, ao2 modifier, String beforeLabel, float scale, int changed) {
        this.first = first;
        this.second = second;
        this.fraction = fraction;
        this.onFractionChange = onFractionChange;
        this.description = description;
        this.modifier = modifier;
        this.beforeLabel = beforeLabel;
        this.scale = scale;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Arguments keep constructor order, with the composer inserted before the flags; the
        // second invoke argument is ignored and Unit is returned.
        SharedHelpers.renderBeforeAfterSlider(first, second, fraction, onFractionChange, description, modifier,
                beforeLabel, scale, (be0) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
