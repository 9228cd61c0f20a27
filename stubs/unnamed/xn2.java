package unnamed;

/** Stand-in for Compose's Modifier companion: a is the empty modifier. */
public final class xn2 {
    public static final ao2 a = EmptyModifier.INSTANCE;

    private xn2() {
    }
}
