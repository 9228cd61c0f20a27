/*
 * Captures every argument of a ComposeUtils.renderContent call so that call can be replayed later
 * as a two-argument Kotlin function taking a Composer. Each field is set once in the constructor.
 * On invoke, the stored changed flags are adjusted and then forwarded with the given composer and
 * the stored default flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposableInvoker extends Lambda implements Function2 {
    public final ContentLambda content;
    public final ModifierChain modifierHolder;
    public final Object stateValue;
    public final Function1 transitionSpec;
    public final Function1 contentKey;
    public final String tag;
    public final TimeMapper contentAlignment;
    public final int defaultFlags;
    public final int changedFlags;

    public ComposableInvoker(Object stateValue, ModifierChain modifierHolder, Function1 transitionSpec, TimeMapper contentAlignment, String tag, Function1 contentKey, ContentLambda content, int changedFlags, int defaultFlags) {
        // Declares arity 2 to Kotlin's Lambda base, matching the two-argument invoke below.
        super(2);
        this.stateValue = stateValue;
        this.modifierHolder = modifierHolder;
        this.transitionSpec = transitionSpec;
        this.contentAlignment = contentAlignment;
        this.tag = tag;
        this.contentKey = contentKey;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer currentComposer = (Composer) composerArg;
        // Sets the low bit of the saved changed flags before ComposeMath.updateFlags transforms
        // them. The second invoke argument is not read; only the composer is taken from the call.
        int flags = ComposeMath.updateFlags(this.changedFlags | 1);
        ComposeUtils.renderContent(this.stateValue, this.modifierHolder, this.transitionSpec, this.contentAlignment, this.tag, this.contentKey, this.content, currentComposer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
