package unnamed;

/** A shared handler object R8 kept for SharedHelpers (its role is not known: no code calls it). */
public final class y15 {
    public y15(int kind) {
    }
}
