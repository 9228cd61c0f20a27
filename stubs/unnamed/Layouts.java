package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Stand-in for a Compose layout composable: a node with its modifier, measure policy and options, then its content. */
public final class Layouts {
    private Layouts() {
    }

    public static void render(ModifierChain modifier, MutableStateFlow state, ContentSlot content,
            ReceiverScope receiver, ModifierFlags modifierFlags, Behavior behavior, boolean propagateMinConstraints,
            Function1 measurePolicy, ComposerHandle composer, int changed) {
        ComposerInstance c = (ComposerInstance) composer;
        c.startRestartGroup(1399185516);
        // The modifier and options are kept as a plain-data "layout" element, not materialized as
        // in Compose.
        c.startNode(new ModifierElement(modifier, "layout", state, receiver, modifierFlags, behavior,
                propagateMinConstraints), measurePolicy);
        content.invoke(c, 0);
        c.end(true);
        ph3 scope = c.endRestartGroup();
        if (scope != null) {
            scope.d = new BlockInvoker(modifier, state, content, receiver, modifierFlags, behavior,
                    propagateMinConstraints, measurePolicy, changed);
        }
    }
}
