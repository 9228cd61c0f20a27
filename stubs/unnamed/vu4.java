package unnamed;

/** Stand-in for Compose's ViewConfiguration as handwriting reads it: g() the line margin in px. */
public interface vu4 {
    float g();
}
