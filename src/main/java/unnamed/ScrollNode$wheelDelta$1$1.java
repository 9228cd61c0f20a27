package unnamed;

/** A scroll state's wheel handler: the scroll position, its maximum, and the fraction left over. */
public final class ScrollNode$wheelDelta$1$1 {
    public final SnapshotIntState scrollState;
    public final SnapshotIntState maxValue;
    public float remainder;

    public ScrollNode$wheelDelta$1$1(SnapshotIntState scrollState, SnapshotIntState maxValue) {
        this.scrollState = scrollState;
        this.maxValue = maxValue;
    }
}
