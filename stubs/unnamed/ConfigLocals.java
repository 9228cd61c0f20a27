// Stand-in for a Compose library composition local holding its configuration (part of the
// renderer stand-in): null unless provided.
package unnamed;

public final class ConfigLocals {
    public static final LocalKey CONFIG = new LocalKey(0, () -> null);

    private ConfigLocals() {}
}
