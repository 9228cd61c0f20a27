package unnamed;

/** Stand-in for Kotlin's NullPointerException (a finished future failed with no cause). */
public final class v72 extends NullPointerException {
}
