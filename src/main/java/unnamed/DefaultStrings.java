package unnamed;

import java.util.Collections;
import java.util.Set;

public final class DefaultStrings {
    public static final Set EMPTY = Collections.emptySet();
    // The future feature's base prompt takes no tokens: the target age is sent on its own.
    public static final Set BASE_PROMPTS = EMPTY;
}
