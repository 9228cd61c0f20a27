package unnamed;

/** Stand-in for Compose's Measurable: A() is its parent data (its layout id, if it has one). */
public interface tl2 {
    Object A();
}
