/*
 * Groups the bundled font files into three family specs, pairing each file with a weight so that a
 * text style's weight selects the file to draw with.
 */
package unnamed;

import com.mitefen.aifaceagingandchanger.R;
import java.util.Arrays;

/** The app's three font families: display, body and mono, from the fonts in res/font. */
public final class AppFontFamilies {
    /**
     * Here the semibold file serves weight 800, while in secondary the same file serves 700.
     */
    public static final FontFamilySpec primary = new FontListFamily(Arrays.asList(
            new FontEntry(R.font.plus_jakarta_sans_regular, AppFontWeight.regular, 0),
            new FontEntry(R.font.plus_jakarta_sans_semibold, AppFontWeight.display, 0)));
    public static final FontFamilySpec secondary = new FontListFamily(Arrays.asList(
            new FontEntry(R.font.plus_jakarta_sans_regular, AppFontWeight.regular, 0),
            new FontEntry(R.font.plus_jakarta_sans_semibold, AppFontWeight.bold, 0)));
    /**
     * The mono family has a single regular entry.
     */
    public static final FontFamilySpec tertiary = new FontListFamily(Arrays.asList(
            new FontEntry(R.font.jetbrains_mono_regular, AppFontWeight.regular, 0)));

    private AppFontFamilies() {
    }
}
