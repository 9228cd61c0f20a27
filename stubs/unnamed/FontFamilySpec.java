package unnamed;

/** Stand-in for Compose's FontFamily base class; the kinds of family extend it. */
public abstract class FontFamilySpec {
}
