package unnamed;

/** Stand-in for Compose's Arrangement: the arrangements the app uses. */
public final class Arrangements {
    public static final VerticalArrangement top = new VerticalArrangement("Top");

    private Arrangements() {
    }
}
