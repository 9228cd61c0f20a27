package unnamed;

/** Stand-in for kotlinx.serialization's JSON lexer: the input and the current position (b_2); k() fails at a position. */
public final class dg {
    public final CharSequence source;
    public int b_2;

    public dg(CharSequence source) {
        this.source = source;
    }

    public void k(int position, String message, String hint) {
        throw SharedHelpers.unexpectedTokenError(position, source, hint.isEmpty() ? message : message + "\n" + hint);
    }

    /** k with defaults: mask bit 2 takes the current position, bit 4 no hint. */
    public static void l(dg lexer, String message, int position, String hint, int mask) {
        lexer.k((mask & 2) != 0 ? lexer.b_2 : position, message, (mask & 4) != 0 ? "" : hint);
    }
}
