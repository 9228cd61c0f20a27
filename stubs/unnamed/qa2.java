package unnamed;

/** Stand-in for a lazy list item as placed: o is its packed int offset (x high, y low). */
public final class qa2 {
    public long o;
}
