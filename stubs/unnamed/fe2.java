package unnamed;

/** Stand-in for Compose's legacy text field state: d() its layout (or null), c() its coordinates (or null). */
public final class fe2 {
    public vg4 layoutResult;
    public m82 coordinates;

    public vg4 d() {
        return layoutResult;
    }

    public m82 c() {
        return coordinates;
    }
}
