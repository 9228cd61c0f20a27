package unnamed;

/** Kind 7: detaches the screen controller from its activity when the screen leaves. */
public final class DetachAction {
    public final ScreenController controller;
    public final int kind;

    public DetachAction(ScreenController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    public void dispose() {
        controller.detach();
    }
}
