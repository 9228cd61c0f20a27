package unnamed;

public final class BlockInvoker implements SuspendFunction2 {
    public final ModifierChain modifier;
    public final StateHolder state;
    public final ContentSlot content;
    public final ReceiverScope receiver;
    public final ModifierFlags modifierFlags;
    public final Behavior behavior;
    public final boolean propagateMinConstraints;
    public final ColorSpec measurePolicy;

    public BlockInvoker(ModifierChain modifier, StateHolder state, ContentSlot content, ReceiverScope receiver, ModifierFlags modifierFlags, Behavior behavior, boolean propagateMinConstraints, ColorSpec measurePolicy, int t) {
        this.modifier = modifier;
        this.state = state;
        this.content = content;
        this.receiver = receiver;
        this.modifierFlags = modifierFlags;
        this.behavior = behavior;
        this.propagateMinConstraints = propagateMinConstraints;
        this.measurePolicy = measurePolicy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        int flags = ChangedFlags.update(1);
        Layouts.render(this.modifier, this.state, this.content, this.receiver, this.modifierFlags, this.behavior, this.propagateMinConstraints, this.measurePolicy, composer, flags);
        return UnitResult.INSTANCE;
    }
}
