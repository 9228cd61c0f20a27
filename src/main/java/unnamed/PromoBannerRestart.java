/*
 * Captures every argument of one promo banner call so that the banner can be rendered again as a
 * Function2. The stored arguments go to SharedHelpers.renderPromoBanner together with whatever
 * composer the call receives.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composes the promo banner again with the same arguments (HiddenPromoBannerRestart: the hidden banner, with the
 * default modifier).
 */
public class PromoBannerRestart implements Function2 {
    private final boolean visible, enabled;
    private final Function0 first, second, third, fourth, fifth, extra;
    private final ao2 modifier;
    /**
     * The original call's changed flags, reused unchanged on each restart apart from the bit set
     * below.
     */
    private final int changed;

    public PromoBannerRestart(boolean visible, Function0 first, Function0 second, Function0 third, Function0 fourth,
            Function0 fifth, ao2 modifier, boolean enabled, Function0 extra, int changed) {
        this.visible = visible;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.modifier = modifier;
        this.enabled = enabled;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * The second argument is not read, so only the composer affects the call.
     */
    @Override
    public Object invoke(Object composer, Object ignored) {
        // changed | 1 sets the lowest bit before ChangedFlags.update runs, so a stored 6 is passed
        // as update(7), and a stored 7 stays 7.
        SharedHelpers.renderPromoBanner(visible, first, second, third, fourth, fifth, modifier, enabled, extra,
                (be0) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
