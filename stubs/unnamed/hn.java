package unnamed;

/** Stand-in for Compose's DrawContext: A()/Q() the packed size, u() the canvas, b the transform (one lk2). */
public final class hn {
    public final Object b = new lk2();
    private long size;

    public hn(long size) {
        this.size = size;
    }

    public long A() {
        return size;
    }

    public void Q(long size) {
        this.size = size;
    }

    public lk2 u() {
        return (lk2) b;
    }
}
