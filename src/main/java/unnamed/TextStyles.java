/*
 * Defines a fixed catalogue of shared text styles, each built once during class initialization by
 * a TextStyleFactory call. Each call takes a font family from AppFontFamilies, a weight from
 * AppFontWeight, a size and a line height from TextUnits, then a letter spacing and one last
 * argument. Most entries go through createTextStyleWithDefaults, whose last argument is an int.
 * The two largest sizes go through createTextStyle, which ends in a boolean instead. Several
 * fields are aliases that reuse an earlier field's reference, so they must stay declared below the
 * field they copy.
 */
package unnamed;

/**
 * Abstract and without instance members, so it cannot be instantiated directly and is read only
 * through its static fields; adding a style means adding a field here.
 */
public abstract class TextStyles {
    /**
     * Line height equals the size here, 18 over 18, a ratio of 1.0, and the letter spacing is a
     * bare 0 with a last argument of 48, the pairing most styles in this class share.
     */
    public static final AppTextStyle FamilyAWeightHSize18 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.primary, AppFontWeight.regular, TextUnits.ofInt(18), TextUnits.ofInt(18), 0, 48);
    /**
     * The line height 19.55 is 17 × 1.15.
     */
    public static final AppTextStyle FamilyAWeightHSize17 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.primary, AppFontWeight.regular, TextUnits.ofInt(17), TextUnits.ofDouble(19.55), 0, 48);
    /**
     * 21.6 is 18 × 1.2; the Leading21 in the name drops the fraction, so read the second TextUnits
     * argument, not the name, for the exact value.
     */
    public static final AppTextStyle FamilyAWeightHSize18Leading21 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.primary, AppFontWeight.regular, TextUnits.ofInt(18), TextUnits.ofDouble(21.6), 0, 48);
    /**
     * 23.6 is 20 × 1.18.
     */
    public static final AppTextStyle FamilyAWeightHSize20 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.primary, AppFontWeight.regular, TextUnits.ofInt(20), TextUnits.ofDouble(23.6), 0, 48);
    /**
     * Uses the other factory method: line height 51 is 60 × 0.85, tighter than the size, and
     * letter spacing -2.1 is 60 × -0.035, a negative spacing; the trailing true takes the place of
     * the int argument the default-based factory receives.
     */
    public static final AppTextStyle FamilyAWeightGSize60 = TextStyleFactory.createTextStyle(AppFontFamilies.primary, AppFontWeight.display, TextUnits.ofInt(60), TextUnits.ofInt(51), TextUnits.ofDouble(-2.1), true);
    /**
     * Same proportions as the size-60 style scaled to 58: 58 × 0.85 = 49.3 and 58 × -0.035 =
     * -2.03, so if the size changes both derived values need recomputing to stay in step.
     */
    public static final AppTextStyle FamilyAWeightGSize58 = TextStyleFactory.createTextStyle(AppFontFamilies.primary, AppFontWeight.display, TextUnits.ofInt(58), TextUnits.ofDouble(49.3), TextUnits.ofDouble(-2.03), true);
    public static final AppTextStyle FamilyAWeightHSize15 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.primary, AppFontWeight.regular, TextUnits.ofInt(15), TextUnits.ofInt(15), 0, 48);
    public static final AppTextStyle FamilyBWeightJSize13Point5 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.bold, TextUnits.ofDouble(13.5), TextUnits.ofDouble(13.5), 0, 48);
    /**
     * Built by its own factory call with exactly the same arguments as FamilyBWeightJSize13Point5
     * rather than aliased to it, so editing the arguments of one of the two leaves the other
     * unchanged.
     */
    public static final AppTextStyle FamilyBWeightJSize13Point5Variant = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.bold, TextUnits.ofDouble(13.5), TextUnits.ofDouble(13.5), 0, 48);
    public static final AppTextStyle FamilyBWeightISize13Point5 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.medium, TextUnits.ofDouble(13.5), TextUnits.ofDouble(13.5), 0, 48);
    /**
     * 16 over 13 gives a ratio of about 1.23, unlike the other line heights here, which are round
     * multiples of their size.
     */
    public static final AppTextStyle FamilyBWeightISize13 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.medium, TextUnits.ofInt(13), TextUnits.ofInt(16), 0, 48);
    /**
     * 16.9 is 13 × 1.3, and the same 1.3 ratio gives the 16.25 of the size-12.5 style below.
     */
    public static final AppTextStyle FamilyBWeightJSize13 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.bold, TextUnits.ofInt(13), TextUnits.ofDouble(16.9), 0, 48);
    public static final AppTextStyle FamilyBWeightJSize12Point5 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.bold, TextUnits.ofDouble(12.5), TextUnits.ofDouble(16.25), 0, 48);
    /**
     * 15.625 is 12.5 × 1.25.
     */
    public static final AppTextStyle FamilyBWeightISize12Point5 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.medium, TextUnits.ofDouble(12.5), TextUnits.ofDouble(15.625), 0, 48);
    /**
     * 18.75 is 12.5 × 1.5, the same 1.5 ratio as 12 to 18 and 11.5 to 17.25 further down.
     */
    public static final AppTextStyle FamilyBWeightHSize12Point5 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.regular, TextUnits.ofDouble(12.5), TextUnits.ofDouble(18.75), 0, 48);
    public static final AppTextStyle FamilyBWeightJSize12 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.bold, TextUnits.ofInt(12), TextUnits.ofInt(12), 0, 48);
    public static final AppTextStyle FamilyBWeightHSize12 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.regular, TextUnits.ofInt(12), TextUnits.ofInt(18), 0, 48);
    public static final AppTextStyle FamilyBWeightHSize11Point5 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.regular, TextUnits.ofDouble(11.5), TextUnits.ofDouble(17.25), 0, 48);
    public static final AppTextStyle FamilyBWeightISize11Point5 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.medium, TextUnits.ofDouble(11.5), TextUnits.ofDouble(11.5), 0, 48);
    /**
     * Alias holding the same reference as FamilyBWeightISize11Point5, so it shares every property;
     * it reads that field by simple name during static initialization, so it must stay declared
     * after it or the compiler rejects it as an illegal forward reference.
     */
    public static final AppTextStyle FamilyBWeightISize11Point5Variant = FamilyBWeightISize11Point5;
    public static final AppTextStyle FamilyBWeightJSize11Point5 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.bold, TextUnits.ofDouble(11.5), TextUnits.ofDouble(11.5), 0, 48);
    /**
     * 14.375 is 11.5 × 1.25; the Leading14 in the name is that value with its fraction dropped.
     */
    public static final AppTextStyle FamilyBWeightJSize11Point5Leading14 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.bold, TextUnits.ofDouble(11.5), TextUnits.ofDouble(14.375), 0, 48);
    /**
     * Shares the reference of the style on the line above, so both always resolve to the same
     * object.
     */
    public static final AppTextStyle FamilyBWeightJSize11Point5LeadingVariant = FamilyBWeightJSize11Point5Leading14;
    /**
     * 15.95 is 11 × 1.45.
     */
    public static final AppTextStyle FamilyBWeightHSize11 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.regular, TextUnits.ofInt(11), TextUnits.ofDouble(15.95), 0, 48);
    public static final AppTextStyle FamilyBWeightISize11 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.medium, TextUnits.ofInt(11), TextUnits.ofInt(11), 0, 48);
    /**
     * Alias sharing the reference of FamilyBWeightISize11, under the same ordering rule as the
     * other aliases.
     */
    public static final AppTextStyle FamilyBWeightISize11Variant = FamilyBWeightISize11;
    public static final AppTextStyle FamilyBWeightJSize10Point5 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.bold, TextUnits.ofDouble(10.5), TextUnits.ofDouble(10.5), 0, 48);
    /**
     * 13.125 is 10.5 × 1.25 and the next style's 12.6 is 10.5 × 1.2; the names round both values
     * down to 13 and 12.
     */
    public static final AppTextStyle FamilyBWeightJSize10Point5Leading13 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.bold, TextUnits.ofDouble(10.5), TextUnits.ofDouble(13.125), 0, 48);
    public static final AppTextStyle FamilyBWeightJSize10Point5Leading12 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.bold, TextUnits.ofDouble(10.5), TextUnits.ofDouble(12.6), 0, 48);
    public static final AppTextStyle FamilyBWeightISize10Point5 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.medium, TextUnits.ofDouble(10.5), TextUnits.ofDouble(10.5), 0, 48);
    /**
     * These three size-10.5 regular styles differ only in line height: 14.175 (× 1.35), 14.7 (×
     * 1.4) and 15.75 (× 1.5), and the Leading15 name drops the .75.
     */
    public static final AppTextStyle FamilyBWeightHSize10Point5Leading14 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.regular, TextUnits.ofDouble(10.5), TextUnits.ofDouble(14.175), 0, 48);
    public static final AppTextStyle FamilyBWeightHSize10Point5Leading14Point7 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.regular, TextUnits.ofDouble(10.5), TextUnits.ofDouble(14.7), 0, 48);
    public static final AppTextStyle FamilyBWeightHSize10Point5Leading15 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.regular, TextUnits.ofDouble(10.5), TextUnits.ofDouble(15.75), 0, 48);
    /**
     * 12 is 10 × 1.2.
     */
    public static final AppTextStyle FamilyBWeightJSize10Leading12 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.bold, TextUnits.ofInt(10), TextUnits.ofInt(12), 0, 48);
    public static final AppTextStyle FamilyBWeightISize10 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.medium, TextUnits.ofInt(10), TextUnits.ofInt(10), 0, 48);
    public static final AppTextStyle FamilyBWeightISize9Point5 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.medium, TextUnits.ofDouble(9.5), TextUnits.ofDouble(9.5), 0, 48);
    public static final AppTextStyle FamilyBWeightJSize9Point5 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.bold, TextUnits.ofDouble(9.5), TextUnits.ofDouble(9.5), 0, 48);
    /**
     * Same arguments as FamilyBWeightISize9Point5 two lines up, built by a separate factory call
     * rather than aliased to it.
     */
    public static final AppTextStyle FamilyBWeightISize9Point5Variant = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.secondary, AppFontWeight.medium, TextUnits.ofDouble(9.5), TextUnits.ofDouble(9.5), 0, 48);
    public static final AppTextStyle FamilyCWeightHSize12 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.tertiary, AppFontWeight.regular, TextUnits.ofInt(12), TextUnits.ofInt(12), 0, 48);
    public static final AppTextStyle FamilyCWeightJSize12 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.tertiary, AppFontWeight.bold, TextUnits.ofInt(12), TextUnits.ofInt(12), 0, 48);
    /**
     * Differs from its size-12 neighbours in its last argument, 16 instead of 48; no other style
     * in this class passes 16.
     */
    public static final AppTextStyle FamilyCWeightISize12 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.tertiary, AppFontWeight.medium, TextUnits.ofInt(12), TextUnits.ofInt(12), 0, 16);
    public static final AppTextStyle FamilyCWeightHSize11Point5 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.tertiary, AppFontWeight.regular, TextUnits.ofDouble(11.5), TextUnits.ofDouble(11.5), 0, 48);
    public static final AppTextStyle FamilyCWeightHSize11 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.tertiary, AppFontWeight.regular, TextUnits.ofInt(11), TextUnits.ofInt(11), 0, 48);
    /**
     * 13.2 is 11 × 1.2.
     */
    public static final AppTextStyle FamilyCWeightISize11Leading13Point2 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.tertiary, AppFontWeight.medium, TextUnits.ofInt(11), TextUnits.ofDouble(13.2), 0, 48);
    public static final AppTextStyle FamilyCWeightISize11Variant = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.tertiary, AppFontWeight.medium, TextUnits.ofInt(11), TextUnits.ofInt(11), 0, 48);
    public static final AppTextStyle FamilyCWeightHSize10Point5 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.tertiary, AppFontWeight.regular, TextUnits.ofDouble(10.5), TextUnits.ofDouble(10.5), 0, 48);
    public static final AppTextStyle FamilyCWeightHSize10 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.tertiary, AppFontWeight.regular, TextUnits.ofInt(10), TextUnits.ofInt(10), 0, 48);
    /**
     * Tracked styles pass a TextUnits letter spacing where the others pass 0, and each of them,
     * here, on the next two lines and in the size-9.5 tracked style, switches the last argument
     * from 48 to 32; 1.4 at size 10 is 0.14 of the size.
     */
    public static final AppTextStyle FamilyCWeightHSize10Tracking1Point4 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.tertiary, AppFontWeight.regular, TextUnits.ofInt(10), TextUnits.ofInt(10), TextUnits.ofDouble(1.4), 32);
    public static final AppTextStyle FamilyCWeightISize10Tracking1Point4 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.tertiary, AppFontWeight.medium, TextUnits.ofInt(10), TextUnits.ofInt(10), TextUnits.ofDouble(1.4), 32);
    /**
     * 0.6 is 0.06 of size 10, lighter tracking than the 1.4 used by the two styles above.
     */
    public static final AppTextStyle FamilyCWeightISize10Tracking0Point6 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.tertiary, AppFontWeight.medium, TextUnits.ofInt(10), TextUnits.ofInt(10), TextUnits.ofDouble(0.6), 32);
    public static final AppTextStyle FamilyCWeightHSize9Point5 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.tertiary, AppFontWeight.regular, TextUnits.ofDouble(9.5), TextUnits.ofDouble(9.5), 0, 48);
    /**
     * 1.52 is 9.5 × 0.16.
     */
    public static final AppTextStyle FamilyCWeightHSize9Point5Tracking1Point52 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.tertiary, AppFontWeight.regular, TextUnits.ofDouble(9.5), TextUnits.ofDouble(9.5), TextUnits.ofDouble(1.52), 32);
    /**
     * 11.875 is 9.5 × 1.25.
     */
    public static final AppTextStyle FamilyCWeightHSize9Point5Leading11Point875 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.tertiary, AppFontWeight.regular, TextUnits.ofDouble(9.5), TextUnits.ofDouble(11.875), 0, 48);
    public static final AppTextStyle FamilyCWeightISize9Point5 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.tertiary, AppFontWeight.medium, TextUnits.ofDouble(9.5), TextUnits.ofDouble(9.5), 0, 48);
    /**
     * Smallest size in the class, with line height equal to the size.
     */
    public static final AppTextStyle FamilyCWeightHSize8Point5 = TextStyleFactory.createTextStyleWithDefaults(AppFontFamilies.tertiary, AppFontWeight.regular, TextUnits.ofDouble(8.5), TextUnits.ofDouble(8.5), 0, 48);
    /**
     * These trailing aliases reuse the references of styles declared above and must stay after
     * them; pointing one at a different style changes every reader of the alias but leaves the
     * original field as it was.
     */
    public static final AppTextStyle FamilyAWeightHSize17Alias = FamilyAWeightHSize17;
    public static final AppTextStyle FamilyBWeightHSize11Point5Alias = FamilyBWeightHSize11Point5;
    public static final AppTextStyle FamilyBWeightJSize13Point5Alias = FamilyBWeightJSize13Point5;

}
