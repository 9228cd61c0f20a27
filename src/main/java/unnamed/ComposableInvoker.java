package unnamed;

/**
 * Captures renderContent's arguments so it can be called again with a new composer.
 */
public final class ComposableInvoker extends LambdaBase implements SuspendFunction2 {
    public final ContentLambda composer;
    public final ModifierChain modifierHolder;
    public final Object stateValue;
    public final ColorSpec contentSlot;
    public final ColorSpec fallbackSlot;
    public final String tag;
    public final TimeMapper layoutHolder;
    public final int defaultFlags;
    public final int changedFlags;

    public ComposableInvoker(Object stateValue, ModifierChain modifierHolder, ColorSpec contentSlot, TimeMapper layoutHolder, String tag, ColorSpec fallbackSlot, ContentLambda composer, int changedFlags, int defaultFlags) {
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
