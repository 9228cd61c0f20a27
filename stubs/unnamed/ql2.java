package unnamed;

/** Stand-in for Compose's Measurable.layoutId. */
public final class ql2 {
    private ql2() {
    }

    public static Object D(tl2 measurable) {
        return measurable.A();
    }
}
