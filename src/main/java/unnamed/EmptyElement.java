package unnamed;

public final class EmptyElement extends BaseElement {
    public static final EmptyElement EMPTY = new EmptyElement();
}
