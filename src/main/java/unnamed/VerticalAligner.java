package unnamed;

/** A vertical alignment by bias: -1 top, 0 centre, 1 bottom. */
public final class VerticalAligner implements AxisAligner {
    public final float bias;

    public VerticalAligner(float bias) {
        this.bias = bias;
    }

    /** Where a child of the given size starts within space. */
    public int align(int size, int space) {
        return Math.round((space - size) / 2f * (1 + bias));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VerticalAligner && ((VerticalAligner) other).bias == bias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(bias);
    }
}
