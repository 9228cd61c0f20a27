package unnamed;

/** Stand-in for Compose's Composer as a restart lambda receives it; the one composer is a ComposerInstance. */
public abstract class ComposerHandle {
}
