package unnamed;

/** Stand-in for Compose's TextLayoutResultProxy: a is the layout result. */
public final class vg4 {
    public final ug4 a;

    public vg4(ug4 result) {
        this.a = result;
    }
}
