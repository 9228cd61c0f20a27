package unnamed;

/** Told a text field's new value. */
public interface TextValueCallback {
    void invoke(TextValue value);
}
