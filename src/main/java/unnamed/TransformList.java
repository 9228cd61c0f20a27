package unnamed;

import java.util.ArrayList;

/** The transforms (each a Function1 over a TransformScope) applied in order. */
public final class TransformList extends ArrayList<Object> {
}
