package unnamed;

/** A text field's layout state: the last layout result, null before the first layout. */
public final class TextLayout {
    public Object layoutResult;

    public Object getLayoutResult() {
        return layoutResult;
    }
}
