package unnamed;

/** A text field's session with the input method: it is told each new value. */
public final class InputSession {
    public TextValue state;

    public void updateState(TextValue oldValue, TextValue newValue) {
        state = newValue;
    }
}
