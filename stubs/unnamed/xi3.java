// Stand-in for an obfuscated library value type (a selection key) compared by value.
package unnamed;

import java.util.Objects;

public final class xi3 {
    public static boolean a(xi3 first, xi3 second) {
        return Objects.equals(first, second);
    }
}
