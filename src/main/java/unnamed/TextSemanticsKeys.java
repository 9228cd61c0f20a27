/*
 * Declares one shared SemanticsKey per text-field property, from editableText through imeAction,
 * each made once at class load and named with its field's own string. The private constructor
 * leaves the class a holder for these static keys only.
 */
package unnamed;

/** The semantics keys of a text field. */
public final class TextSemanticsKeys {
    public static final SemanticsKey editableText = new SemanticsKey("editableText");
    public static final SemanticsKey originalText = new SemanticsKey("originalText");
    public static final SemanticsKey textSelectionRange = new SemanticsKey("textSelectionRange");
    public static final SemanticsKey inputMode = new SemanticsKey("inputMode");
    public static final SemanticsKey textAnnotation = new SemanticsKey("textAnnotation");
    public static final SemanticsKey contentKind = new SemanticsKey("contentKind");
    public static final SemanticsKey disabled = new SemanticsKey("disabled");
    public static final SemanticsKey editable = new SemanticsKey("editable");
    public static final SemanticsKey imeAction = new SemanticsKey("imeAction");

    private TextSemanticsKeys() {
    }
}
