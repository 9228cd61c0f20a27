package unnamed;

/** Stand-in for the GMA Next-Gen SDK's native ad types of a native request. */
public enum AdFormatKind {
    NATIVE
}
