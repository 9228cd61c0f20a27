package unnamed;

/**
 * Resolves typeface requests (Compose's font family resolver): font-list families through listAdapter (cached, loaded
 * by platformLoader, fallbackFactory while none loaded), other families through platformAdapter's typefaces.
 */
public final class FontResolver {
    public final FontListAdapter listAdapter;
    public final PlatformFontLoader platformLoader;
    public final FallbackTypefaceFactory fallbackFactory;
    public final PlatformAdapter platformAdapter;

    public FontResolver(FontListAdapter listAdapter, PlatformFontLoader platformLoader,
            FallbackTypefaceFactory fallbackFactory, TypefaceProvider typefaces) {
        this.listAdapter = listAdapter;
        this.platformLoader = platformLoader;
        this.fallbackFactory = fallbackFactory;
        this.platformAdapter = new PlatformAdapter(typefaces);
    }

    /** Resolves the families that are no font list: generic, default and loaded ones. */
    public static final class PlatformAdapter {
        public final TypefaceProvider typefaces;

        public PlatformAdapter(TypefaceProvider typefaces) {
            this.typefaces = typefaces;
        }
    }
}
