package unnamed;

/** A link in text: where it goes and its tag. */
public final class LinkAnnotation {
    public final String target;
    public final Object tag;

    public LinkAnnotation(String target, Object tag) {
        this.target = target;
        this.tag = tag;
    }
}
