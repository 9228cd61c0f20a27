package unnamed;

import kotlin.jvm.functions.Function0;

/** Composes the hidden promo banner again (its modifier is the default). */
public final class HiddenPromoBannerRestart extends PromoBannerRestart {
    public HiddenPromoBannerRestart(boolean visible, Function0 first, Function0 second, Function0 third,
            Function0 fourth, Function0 fifth, boolean enabled, Function0 extra, int changed) {
        super(visible, first, second, third, fourth, fifth, xn2.a, enabled, extra, changed);
    }
}
