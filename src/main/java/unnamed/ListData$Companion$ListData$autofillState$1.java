package unnamed;

/** A text field's pointer handler: the field's state and the selection a press last set. */
public final class ListData$Companion$ListData$autofillState$1 {
    public final Object state;
    public long selectionPosition = -1L;

    public ListData$Companion$ListData$autofillState$1(TextFieldState state) {
        this.state = state;
    }

    /** Puts the selection at a packed pointer position, adjusted as given. */
    public void updateSelection(TextFieldState.Value value, long position, boolean isStartHandle, Object adjustment) {
        selectionPosition = position;
    }
}
