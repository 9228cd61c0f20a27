package unnamed;

/** Stand-in for Compose's TransformedText of a text and its offset mapping (nothing reads it). */
public final class kk4 {
    public kk4(rl text, k71 mapping) {
    }
}
