package unnamed;

import java.util.List;

/** Stand-in for Kotlin's List.lastIndex. */
public final class dm0 {
    private dm0() {
    }

    public static int v(List list) {
        return list.size() - 1;
    }
}
