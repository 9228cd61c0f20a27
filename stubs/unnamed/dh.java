package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Compose's Popup: a node at an alignment and packed int offset, dismissed by onDismiss, holding content. */
public final class dh {
    private dh() {
    }

    public static void b(Object alignment, long offset, Function0 onDismiss, ba3 properties, uc0 content, be0 composer,
            int changed) {
        ComposerInstance c = (ComposerInstance) composer;
        c.startNode(new ModifierElement(EmptyModifier.INSTANCE, "popup", alignment, (int) (offset >> 32), (int) offset,
                onDismiss, properties), null);
        content.invoke(c, 0);
        c.end(true);
    }
}
