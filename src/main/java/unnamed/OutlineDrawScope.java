/*
 * Holds a packed size, which the constructor wraps in a nested DrawContext, and a layout
 * direction. Both are fixed at construction and read through size() and getLayoutDirection().
 */
package unnamed;

public final class OutlineDrawScope {
    public final DrawContext drawContext;
    public final Object layoutDirection;

    public OutlineDrawScope(long size, Object layoutDirection) {
        this.drawContext = new DrawContext(size);
        this.layoutDirection = layoutDirection;
    }

    public Object getLayoutDirection() {
        return layoutDirection;
    }

    public static final class DrawContext {
        public final long size;

        public DrawContext(long size) {
            this.size = size;
        }

        public long size() {
            return size;
        }
    }
}
