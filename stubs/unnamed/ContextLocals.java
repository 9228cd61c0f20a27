// Stand-in for Compose's LocalContext (part of the renderer stand-in): no default.
package unnamed;

public final class ContextLocals {
    public static final LocalKey CONTEXT = new LocalKey(0, () -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    });

    private ContextLocals() {}
}
