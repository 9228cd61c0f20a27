// Stand-in for a Compose library composition local holding its environment (part of the
// renderer stand-in): null unless provided.
package unnamed;

public final class SharedLocals {
    public static final LocalKey ENVIRONMENT = new LocalKey(0, () -> null);

    private SharedLocals() {}
}
