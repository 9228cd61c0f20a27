package unnamed;

/** A shape's outline, kept until the size, layout direction or density changes. */
public final class OutlineCache {
    public final Shape shape;
    public Object outline;

    public OutlineCache(Shape shape) {
        this.shape = shape;
    }

    public interface Shape {
        Object createOutline_Pq9zytI(long size, Object layoutDirection, OutlineDrawScope density);
    }
}
