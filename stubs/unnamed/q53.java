package unnamed;

/** Stand-in for Compose's CompositionLocalMap under its obfuscated name; the map is a LocalMap. */
public interface q53 {
}
