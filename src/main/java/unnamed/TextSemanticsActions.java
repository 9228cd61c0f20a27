/*
 * Declares one shared SemanticsKey per text-field action, from getTextLayoutResult through
 * pasteText, each made once at class load and named with its field's own string. The private
 * constructor leaves the class a holder for these static keys only.
 */
package unnamed;

/** The semantics actions of a text field. */
public final class TextSemanticsActions {
    public static final SemanticsKey getTextLayoutResult = new SemanticsKey("getTextLayoutResult");
    public static final SemanticsKey setText = new SemanticsKey("setText");
    public static final SemanticsKey insertTextAtCursor = new SemanticsKey("insertTextAtCursor");
    public static final SemanticsKey setSelection = new SemanticsKey("setSelection");
    public static final SemanticsKey performImeAction = new SemanticsKey("performImeAction");
    public static final SemanticsKey onClick = new SemanticsKey("onClick");
    public static final SemanticsKey onLongClick = new SemanticsKey("onLongClick");
    public static final SemanticsKey copyText = new SemanticsKey("copyText");
    public static final SemanticsKey cutText = new SemanticsKey("cutText");
    public static final SemanticsKey pasteText = new SemanticsKey("pasteText");

    private TextSemanticsActions() {
    }
}
