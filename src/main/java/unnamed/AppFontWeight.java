/*
 * Defines the shared weight specs, on the usual 100 to 900 numeric scale, that font entries and
 * text styles use.
 */
package unnamed;

/** The weights the app's text styles use. */
public final class AppFontWeight {
    public static final WeightSpec regular = new WeightSpec(400);
    public static final WeightSpec medium = new WeightSpec(500);
    public static final WeightSpec bold = new WeightSpec(700);
    public static final WeightSpec display = new WeightSpec(800);

    private AppFontWeight() {
    }
}
