package unnamed;

/** Stand-in for a small Compose marker object (a fresh layout id, the composer's empty slot), told apart by kind. */
public class kp4 {
    public final int kind;

    public kp4(int kind) {
        this.kind = kind;
    }
}
