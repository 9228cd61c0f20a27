package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The before/after slider's content: the second image in full, the first clipped to the fraction of the width, and
 * the divider at that fraction, described for accessibility.
 */
public final class BeforeAfterSliderContent implements Function2 {
    private final Object first, second;
    private final String description;
    private final float fraction;
    private final kr2 dragState;

    public BeforeAfterSliderContent(Object first, Object second, String description, float fraction, kr2 dragState) {
        this.first = first;
        this.second = second;
        this.description = description;
        this.fraction = fraction;
        this.dragState = dragState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerInstance c = (ComposerInstance) composer;
        c.startNode(new ModifierElement(o34.c, "image", second), null);
        c.end(true);
        c.startNode(new ModifierElement(new ModifierElement(o34.c, "image", first), "clipWidth", fraction), null);
        c.end(true);
        c.startNode(new ModifierElement(EmptyModifier.INSTANCE, "divider", fraction, description, dragState.getValue()),
                null);
        c.end(true);
        return Unit.INSTANCE;
    }
}
