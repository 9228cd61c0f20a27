package unnamed;

/** Stand-in for Compose's AnnotatedString: b is its text. */
public final class rl {
    public final String b;

    public rl(String text) {
        this.b = text;
    }
}
