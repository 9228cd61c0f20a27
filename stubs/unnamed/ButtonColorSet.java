package unnamed;

/** Stand-in for Material3 ButtonColors: container and content colors. */
public final class ButtonColorSet {
    public final long container;
    public final long content;

    public ButtonColorSet(long container, long content) {
        this.container = container;
        this.content = content;
    }
}
