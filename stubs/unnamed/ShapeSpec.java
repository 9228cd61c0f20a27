package unnamed;

/** Stand-in for a Compose Shape: a rounded rectangle with its corner radius in dp (0: a rectangle). */
public final class ShapeSpec {
    public final float cornerRadius;

    public ShapeSpec(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
