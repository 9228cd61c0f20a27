package unnamed;

/** Stand-in for Compose's TransformedText: the text and its offset mapping. */
public final class kk4 {
    public final rl text;
    public final k71 mapping;

    public kk4(rl text, k71 mapping) {
        this.text = text;
        this.mapping = mapping;
    }
}
