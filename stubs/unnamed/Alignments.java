package unnamed;

/** Stand-in for Compose's Alignment companion: the values the app uses, as plain data. */
public final class Alignments {
    public static final HorizontalAlignment centerHorizontally = new HorizontalAlignment(0f);
    public static final String centerVertically = "CenterVertically";

    private Alignments() {
    }
}
