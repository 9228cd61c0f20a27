// Stand-in for Compose's semantics property setters (part of the renderer stand-in).
package unnamed;

import java.util.Collections;

public final class Semantics {
    public static final SemanticsKey CONTENT_DESCRIPTION = new SemanticsKey("ContentDescription");

    private Semantics() {}

    public static void setContentDescription(SemanticsBuilder scope, String description) {
        scope.set(CONTENT_DESCRIPTION, Collections.singletonList(description));
    }
}
