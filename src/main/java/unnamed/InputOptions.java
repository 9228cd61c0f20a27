package unnamed;

/** A text field's keyboard options: keyboard type (4 phone, 6 email, 7 and 8 passwords) and IME action. */
public final class InputOptions {
    public final int keyboardType;
    public final int imeAction;

    public InputOptions(int keyboardType, int imeAction) {
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }
}
