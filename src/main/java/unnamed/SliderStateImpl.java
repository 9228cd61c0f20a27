package unnamed;

/** A stepped int slider: its value (held in valueHolder), the value it moves to, its range and step. */
public final class SliderStateImpl {
    public final Tagged valueHolder;
    public final SnapshotIntState targetValue;
    private final int min, max;
    private final float step;

    public SliderStateImpl(int value, int min, int max, float step) {
        this.valueHolder = new Tagged(new SnapshotIntState(value), null);
        this.targetValue = new SnapshotIntState(value);
        this.min = min;
        this.max = max;
        this.step = step;
    }

    public float stepSize() {
        return step;
    }

    public int coerceValue(int value) {
        return RangeUtils.clamp(value, min, max);
    }
}
