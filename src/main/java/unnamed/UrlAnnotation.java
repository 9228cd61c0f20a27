package unnamed;

/** A URL in text and its tag. */
public final class UrlAnnotation {
    public final String url;
    public final Object tag;

    public UrlAnnotation(String url, Object tag) {
        this.url = url;
        this.tag = tag;
    }
}
