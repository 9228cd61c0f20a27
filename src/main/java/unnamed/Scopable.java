package unnamed;

/** A recompose scope and what it is marked with (bit 4: read by a snapshot flow). */
public class Scopable {
    public int flags;

    public void markFlag(int flag) {
        flags |= flag;
    }
}
