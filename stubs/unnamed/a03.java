package unnamed;

/** Stand-in for Compose's Orientation. */
public enum a03 {
    Vertical, Horizontal
}
