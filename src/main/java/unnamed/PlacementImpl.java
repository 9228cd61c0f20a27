package unnamed;

/** What is done with a screen; kind 13 opens the paywall found for it. */
public final class PlacementImpl {
    public final Placement placement;
    public final int kind;

    public PlacementImpl(Placement placement, int kind) {
        this.placement = placement;
        this.kind = kind;
    }
}
