package unnamed;

/** Stand-in for Compose shapes the app uses: r fully rounded (a pill), l rounded by 12 dp. */
public final class x9 {
    public static final ShapeSpec r = new ShapeSpec(Float.POSITIVE_INFINITY);
    public static final ShapeSpec l = new ShapeSpec(12f);

    private x9() {
    }
}
