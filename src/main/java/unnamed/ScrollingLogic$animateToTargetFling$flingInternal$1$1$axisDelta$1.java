package unnamed;

/** A fling's axis: the offset and how far it may go. */
public final class ScrollingLogic$animateToTargetFling$flingInternal$1$1$axisDelta$1 {
    public final FloatState offset;
    public final FloatState maxOffset;

    public ScrollingLogic$animateToTargetFling$flingInternal$1$1$axisDelta$1(FloatState offset, FloatState maxOffset) {
        this.offset = offset;
        this.maxOffset = maxOffset;
    }
}
