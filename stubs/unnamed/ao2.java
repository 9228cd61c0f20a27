package unnamed;

/** Stand-in for Compose's Modifier under its obfuscated name; every modifier is a ModifierChain. */
public interface ao2 {
}
