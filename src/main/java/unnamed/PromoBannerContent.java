package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The promo banner's content: a banner whose first action dismisses it, with a clickable node for each of its other
 * actions, and the extra action while enabled.
 */
public final class PromoBannerContent implements Function2 {
    private final Function0[] actions;
    private final boolean enabled;
    private final Function0 extra;

    public PromoBannerContent(Function0 first, Function0 second, Function0 third, Function0 fourth, Function0 fifth,
            boolean enabled, Function0 extra) {
        this.actions = new Function0[]{first, second, third, fourth, fifth};
        this.enabled = enabled;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ComposerInstance c = (ComposerInstance) composer;
        c.startNode(new ModifierElement(EmptyModifier.INSTANCE, "banner"), null);
        for (int index = 0; index < actions.length; index++) {
            c.startNode(new ModifierElement(EmptyModifier.INSTANCE, "clickable", actions[index], index == 0 ? "dismiss"
                    : "action" + index), null);
            c.end(true);
        }
        if (enabled) {
            c.startNode(new ModifierElement(EmptyModifier.INSTANCE, "clickable", extra, "extra"), null);
            c.end(true);
        }
        c.end(true);
        return Unit.INSTANCE;
    }
}
