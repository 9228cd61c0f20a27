package unnamed;

/** The text styles of the app's dialogs, from its typography tokens. */
public final class AppTypography {
    public static final TextStyleSpec titleStyle = TextStyles.FamilyAWeightHSize20;
    public static final TextStyleSpec bodyStyle = TextStyles.FamilyBWeightHSize12Point5;
    public static final TextStyleSpec captionStyle = TextStyles.FamilyCWeightHSize11;
    public static final TextStyleSpec errorStyle = TextStyles.FamilyBWeightISize12Point5;
    public static final TextStyleSpec labelStyle = TextStyles.FamilyBWeightJSize13;

    private AppTypography() {
    }
}
