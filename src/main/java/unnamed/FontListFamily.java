package unnamed;

import java.util.List;

/** A font family made of font resources (FontEntry). */
public final class FontListFamily extends FontFamilySpec {
    public final List fonts;

    public FontListFamily(List fonts) {
        this.fonts = fonts;
    }
}
