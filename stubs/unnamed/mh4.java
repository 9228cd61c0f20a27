package unnamed;

/** Stand-in for Compose's TextStyle under its obfuscated name; every text style is a Shape. */
public interface mh4 extends TextStyleSpec {
}
