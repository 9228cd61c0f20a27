package unnamed;

/** Stand-in for Compose's withTransform cleanup: restores the canvas and the size. */
public final class wb5 {
    private wb5() {
    }

    public static void p(hn context, long size) {
        context.u().p();
        context.Q(size);
    }
}
