package unnamed;

/** Stand-in for the launcher holder behind a remembered launcher: the registry and key it is registered under. */
public final class v3 {
    public b4 registry;
    public String key;
}
