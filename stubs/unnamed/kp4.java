package unnamed;

/** Stand-in for a small Compose marker object (a fresh layout id, the composer's empty slot), each its own. */
public class kp4 {
    public kp4(int kind) {
    }
}
