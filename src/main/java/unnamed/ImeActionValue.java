package unnamed;

/** A text field's IME action, as a semantics value. */
public final class ImeActionValue {
    public final int action;

    public ImeActionValue(int action) {
        this.action = action;
    }
}
