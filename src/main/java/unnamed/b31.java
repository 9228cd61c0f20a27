package unnamed;

import java.util.Collections;
import java.util.List;

/** Kotlin's empty list. */
public final class b31 {
    public static final List a = Collections.emptyList();

    private b31() {}
}
