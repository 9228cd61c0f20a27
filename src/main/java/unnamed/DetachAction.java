package unnamed;

/** Kind 7: the screen controller to detach from its activity when the screen leaves. */
public final class DetachAction {
    public final ScreenController controller;
    public final int kind;

    public DetachAction(ScreenController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }
}
