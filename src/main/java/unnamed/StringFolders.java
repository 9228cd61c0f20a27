package unnamed;

import kotlin.jvm.functions.Function2;

/** Folds of a modifier chain. */
public final class StringFolders {
    /** Joins the elements' texts with ", ". */
    public static final Function2 JOINER = (text, element) -> ((String) text).isEmpty() ? element.toString() : text + ", " + element;

    private StringFolders() {
    }
}
