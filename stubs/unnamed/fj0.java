package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Compose's clickable with defaults: mask bit 1 leaves it enabled. Only an enabled one is clickable. */
public final class fj0 {
    private fj0() {
    }

    public static ao2 r(ao2 modifier, boolean enabled, String label, Object role, Function0 onClick, int mask) {
        return (mask & 1) != 0 || enabled ? new ModifierElement(modifier, "clickable", onClick, label, role) : modifier;
    }
}
