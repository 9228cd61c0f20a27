package unnamed;

/** Stand-in for Compose's Composer companion under its obfuscated name: a is Composer.Empty. */
public final class zd0 {
    public static final kp4 a = ComposerSentinel.EMPTY;

    private zd0() {
    }
}
