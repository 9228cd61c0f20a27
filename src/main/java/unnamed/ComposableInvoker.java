package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Captures renderContent's arguments so it can be called again with a new composer.
 */
public final class ComposableInvoker extends Lambda implements Function2 {
    public final ContentLambda composer;
    public final ModifierChain modifierHolder;
    public final Object stateValue;
    public final Function1 contentSlot;
    public final Function1 fallbackSlot;
    public final String tag;
    public final TimeMapper layoutHolder;
    public final int defaultFlags;
    public final int changedFlags;

    public ComposableInvoker(Object stateValue, ModifierChain modifierHolder, Function1 contentSlot, TimeMapper layoutHolder, String tag, Function1 fallbackSlot, ContentLambda composer, int changedFlags, int defaultFlags) {
        super(2);
        this.stateValue = stateValue;
        this.modifierHolder = modifierHolder;
        this.contentSlot = contentSlot;
        this.layoutHolder = layoutHolder;
        this.tag = tag;
        this.fallbackSlot = fallbackSlot;
        this.composer = composer;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer currentComposer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Sets the lowest bit of the captured flags before updateFlags adjusts them.
        int flags = ComposeMath.updateFlags(this.changedFlags | 1);
        ComposeUtils.renderContent(this.stateValue, this.modifierHolder, this.contentSlot, this.layoutHolder, this.tag, this.fallbackSlot, this.composer, currentComposer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
