package unnamed;

/** Stand-in for Kotlin's LongRange: a first, b last, both included. */
public final class fj2 {
    public final long a;
    public final long b;

    public fj2(long first, long last) {
        this.a = first;
        this.b = last;
    }

    public boolean isEmpty() {
        return a > b;
    }

    @Override
    public String toString() {
        return a + ".." + b;
    }
}
