package unnamed;

/** A shared handler object R8 kept for SharedHelpers (its role is not known: no code calls it). */
public final class j62 {
    public final int kind;

    public j62(int kind) {
        this.kind = kind;
    }
}
