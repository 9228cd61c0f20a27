package unnamed;

/** Decides whether a value can be saved. */
public interface SaveableOwner {
    boolean canBeSaved(Object value);
}
