package unnamed;

/** A saveable-state registry's test of whether a value can be saved. */
public interface SemanticsCallback {
    boolean canBeSaved(Object value);
}
