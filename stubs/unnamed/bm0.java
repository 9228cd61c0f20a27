package unnamed;

/** Stand-in for a Compose container composable: a node with the modifier and the gesture on it, holding the content. */
public final class bm0 {
    private bm0() {
    }

    public static void s(Object value, ao2 modifier, ModifierChain gesture, uc0 content, be0 composer, int changed,
            int defaults) {
        ComposerInstance c = (ComposerInstance) composer;
        c.startNode(new ModifierElement(modifier.then(gesture), "container", value), null);
        content.invoke(c, 0);
        c.end(true);
    }
}
