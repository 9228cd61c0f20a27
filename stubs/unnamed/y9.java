package unnamed;

/** Stand-in for Material3's typography defaults the app uses: X label (12/16 sp, medium), n title (14/20 sp, medium). */
public final class y9 {
    public static final mh4 X = new Shape(0L, TextUnits.ofInt(12), new WeightSpec(500), null, null, TextUnits.UNSPECIFIED,
            0, TextUnits.ofInt(16), null, null, 0);
    public static final mh4 n = new Shape(0L, TextUnits.ofInt(14), new WeightSpec(500), null, null, TextUnits.UNSPECIFIED,
            0, TextUnits.ofInt(20), null, null, 0);

    private y9() {
    }
}
