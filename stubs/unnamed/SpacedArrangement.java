package unnamed;

/** Stand-in for Compose's Arrangement.spacedBy: dp between children, whether it follows layout direction, alignment. */
public final class SpacedArrangement {
    public final float space;
    public final boolean rtlMirror;
    public final ArrangementAlignment alignment;

    public SpacedArrangement(float space, boolean rtlMirror, ArrangementAlignment alignment) {
        this.space = space;
        this.rtlMirror = rtlMirror;
        this.alignment = alignment;
    }
}
