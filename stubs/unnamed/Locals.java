// Stand-in for Compose's composition-local reads (part of the renderer stand-in).
package unnamed;

public final class Locals {
    private Locals() {}

    public static Object currentValue(LocalScope scope, LocalKey key) {
        return scope.getCurrentValue(key);
    }
}
