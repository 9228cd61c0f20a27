package unnamed;

/** A solid fill colour (ARGB). */
public final class FillBrush {
    public final int color;

    public FillBrush(int color) {
        this.color = color;
    }
}
