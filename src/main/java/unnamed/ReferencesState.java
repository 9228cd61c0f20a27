/*
 * Holds a mutable list of references; reset empties that same list in place.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ReferencesState {
    public final List<Object> references = new ArrayList<>();

    public static void reset(ReferencesState state) {
        state.references.clear();
    }
}
