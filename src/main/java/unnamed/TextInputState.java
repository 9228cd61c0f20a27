package unnamed;

/** A text field's editing state: its input session (null when none), its edit processor and its value listener. */
public final class TextInputState {
    public InputSession inputSession;
    public final EditProcessor editProcessor;
    public final TextValueCallback onValueChange;

    public TextInputState(EditProcessor editProcessor, TextValueCallback onValueChange) {
        this.editProcessor = editProcessor;
        this.onValueChange = onValueChange;
    }
}
