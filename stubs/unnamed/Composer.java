package unnamed;

/** Stand-in for Compose's Composer interface; the one composer is a ComposerInstance. */
public interface Composer {
}
