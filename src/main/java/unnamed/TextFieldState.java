/*
 * Keeps a text field's state fixed at construction: the string is wrapped once, Text inside Value,
 * and readers reach it through getValue().annotatedString.text.
 */
package unnamed;

/** A text field: its value (text and selection), whether it has focus, and its text layout. */
public final class TextFieldState {
    private final Value value;
    private final boolean focused;
    public final TextLayout layoutState;

    public TextFieldState(String text, boolean focused, TextLayout layoutState) {
        // Value and Text have package-private constructors, so only this package can build them.
        this.value = new Value(new Text(text));
        this.focused = focused;
        this.layoutState = layoutState;
    }

    public boolean hasFocus() {
        return focused;
    }

    public Value getValue() {
        return value;
    }

    public static final class Value {
        public final Text annotatedString;

        Value(Text annotatedString) {
            this.annotatedString = annotatedString;
        }
    }

    public static final class Text {
        public final String text;

        Text(String text) {
            this.text = text;
        }
    }
}
