package unnamed;

/** Stand-in for Compose's Composer interface under its obfuscated name; the one composer is a ComposerInstance. */
public interface be0 {
}
