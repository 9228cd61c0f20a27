package unnamed;

import java.util.List;

/** Applies input-method edits to a text field's value, in order. */
public final class EditProcessor {
    public TextValue value;

    public EditProcessor(TextValue value) {
        this.value = value;
    }

    public TextValue applyCommands(List commands) {
        for (Object command : commands) {
            value = ((TextEditOp) command).apply(value);
        }
        return value;
    }
}
