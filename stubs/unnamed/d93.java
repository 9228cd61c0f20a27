package unnamed;

/** Stand-in for a pointer-input default value (unused by the app). */
public final class d93 {
}
