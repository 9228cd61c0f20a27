package unnamed;

/** The extensions a parse may meet (protobuf's ExtensionRegistryLite); the app's messages have none. */
public final class ExtensionTable {
    private static final ExtensionTable EMPTY = new ExtensionTable();

    private ExtensionTable() {}

    public static ExtensionTable empty() {
        return EMPTY;
    }
}
