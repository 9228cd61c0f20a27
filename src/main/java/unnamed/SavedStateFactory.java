package unnamed;

/** Makes a screen's saved-state bundle from the values restored for it. */
public final class SavedStateFactory {
}
