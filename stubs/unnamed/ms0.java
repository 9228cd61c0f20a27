package unnamed;

/** Stand-in for Compose's Density: px per dp. */
public final class ms0 {
    public final float density;

    public ms0(float density) {
        this.density = density;
    }

    public int h0(float dp) {
        return Math.round(dp * density);
    }
}
