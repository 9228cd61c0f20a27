/*
 * Holds NO_OP, a DragListener that ignores every delta it gets.
 */
package unnamed;

public final class DragDefaults {
    public static final DragListener NO_OP = delta -> { };
}
