package unnamed;

/** How a node takes input, as a semantics value. */
public final class InputModeValue {
    public final int mode;

    public InputModeValue(int mode) {
        this.mode = mode;
    }
}
