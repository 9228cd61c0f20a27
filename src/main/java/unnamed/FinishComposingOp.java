package unnamed;

/** Ends the composing region, keeping its text. */
public final class FinishComposingOp implements TextEditOp {
    @Override
    public TextValue apply(TextValue value) {
        return new TextValue(value.text.text, value.selection, null);
    }
}
