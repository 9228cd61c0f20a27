package unnamed;

/** Stand-in for Compose's PlatformTextStyle (font padding left out). */
public final class PlatformStyle {
}
