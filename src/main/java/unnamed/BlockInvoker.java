/*
 * Captures every argument of a Layouts.render call so the call can be replayed later as a
 * two-argument function that takes a composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BlockInvoker implements Function2 {
    public final ModifierChain modifier;
    public final MutableStateFlow state;
    public final ContentSlot content;
    public final ReceiverScope receiver;
    public final ModifierFlags modifierFlags;
    public final Behavior behavior;
    public final boolean propagateMinConstraints;
    public final Function1 measurePolicy;

    public BlockInvoker(ModifierChain modifier, MutableStateFlow state, ContentSlot content, ReceiverScope receiver, ModifierFlags modifierFlags, Behavior behavior, boolean propagateMinConstraints, Function1 measurePolicy, int changed) {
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
    public final Object invoke(Object composerArg, Object changed) {
        // The first argument must be a ComposerHandle, or this cast throws ClassCastException.
        ComposerHandle composer = (ComposerHandle) composerArg;
        // The flags passed to render come from ChangedFlags.update(1), not from the second
        // argument, so each replay renders the captured values with the same flag value.
        int flags = ChangedFlags.update(1);
        Layouts.render(this.modifier, this.state, this.content, this.receiver, this.modifierFlags, this.behavior, this.propagateMinConstraints, this.measurePolicy, composer, flags);
        // Returns Unit.INSTANCE, as a Kotlin function typed to return Unit must.
        return Unit.INSTANCE;
    }
}
