package unnamed;

/** Stand-in for a small Compose marker object (a fresh layout id, the composer's empty slot); kind is R8's tag. */
public class kp4 {
    public kp4(int kind) {
    }
}
