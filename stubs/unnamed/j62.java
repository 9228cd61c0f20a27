package unnamed;

/** A shared handler object R8 kept for SharedHelpers (its role is not known: no code calls it). */
public final class j62 {
    public j62(int kind) {
    }
}
