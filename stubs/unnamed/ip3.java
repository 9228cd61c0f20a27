package unnamed;

/** Stand-in for Compose's Spacer: an empty node with its modifier. */
public final class ip3 {
    private ip3() {
    }

    public static void a(be0 composer, ao2 modifier) {
        ComposerInstance c = (ComposerInstance) composer;
        c.startNode(modifier, null);
        c.end(true);
    }
}
