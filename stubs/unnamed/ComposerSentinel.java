package unnamed;

/** Stand-in for Compose's Composer.Empty: what rememberedValue() gives for a slot nothing was stored in. */
public final class ComposerSentinel extends kp4 {
    public static final ComposerSentinel EMPTY = new ComposerSentinel();

    private ComposerSentinel() {
        super(0);
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
