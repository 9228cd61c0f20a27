/*
 * applyTo appends the given prefetch state to the scope's scheduled collection.
 */
package unnamed;

public final class DrawUtils {
    private DrawUtils() {
    }

    public static void applyTo(ContextScope scope, Object prefetchState) {
        scope.scheduled.add(prefetchState);
    }
}
