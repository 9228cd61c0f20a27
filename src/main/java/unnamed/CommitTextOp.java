package unnamed;

/** Puts text in place of the composing region (or else the selection); the cursor goes after it for newCursorPosition 1. */
public final class CommitTextOp implements TextEditOp {
    public final String text;
    public final int newCursorPosition;

    public CommitTextOp(String text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public TextValue apply(TextValue value) {
        long range = value.composition != null ? (Long) value.composition : value.selection;
        int start = Math.min((int) (range >> 32), (int) range);
        int end = Math.max((int) (range >> 32), (int) range);
        String old = value.text.text;
        int cursor = newCursorPosition > 0 ? start + text.length() : start;
        return new TextValue(old.substring(0, start) + text + old.substring(end), TextRanges.packRange(cursor, cursor), null);
    }
}
