package unnamed;

/** Stand-in for the alignment a spaced Compose arrangement puts its children at (0: start). */
public final class ArrangementAlignment {
    public final int kind;

    public ArrangementAlignment(int kind) {
        this.kind = kind;
    }
}
