/*
 * Holds the app's colors as packed Compose Color longs: each ARGB value sits in the high 32 bits,
 * and the low bits stay zero.
 */
package unnamed;

/** The app's colors, as Compose Color values (ARGB in the high 32 bits). */
public final class AppColors {
    /**
     * The L suffix matters, since an int shifted by 32 would stay unchanged; 0xFF1D1B24L << 32
     * gives 0xFF1D1B2400000000.
     */
    public static final long dialogBackground = 0xFF1D1B24L << 32;
    public static final long dialogBorder = 0xFF3A3648L << 32;
    public static final long titleText = 0xFFFFFFFFL << 32;
    public static final long bodyText = 0xFFE6E2F0L << 32;
    public static final long mutedText = 0xFF9C97AEL << 32;
    public static final long errorText = 0xFFFF8A80L << 32;
    public static final long primaryBorder = 0xFF9D85FFL << 32;
    public static final long primaryContainer = 0xFF6C4CF5L << 32;
    public static final long secondaryContainer = 0xFF2A2733L << 32;
    public static final long secondaryContent = 0xFFD5D0E2L << 32;
    public static final long mediaBackground = 0xFF0F0E14L << 32;
    /**
     * These role names alias the dialog colors above, so changing a dialog color changes its alias
     * too.
     */
    public static final long textPrimary = titleText;
    public static final long textSecondary = bodyText;
    public static final long textTertiary = mutedText;
    public static final long outline = dialogBorder;
    public static final long iconTint = secondaryContent;

    private AppColors() {
    }
}
