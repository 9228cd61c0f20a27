package unnamed;

/** Stand-in for Compose's node factory under its obfuscated name. */
public interface ze0 {
    ComposeNode create(ComposeNode parent);
}
