package unnamed;

import kotlin.jvm.functions.Function3;

/** A text field's set-selection action: selects start to end when both lie within the text. */
public final class NodeActionLambda implements Function3 {
    public final MapNodeContentModifier node;

    public NodeActionLambda(MapNodeContentModifier node, int kind) {
        this.node = node;
    }

    @Override
    public Object invoke(Object start, Object end, Object relativeToOriginal) {
        String text = node.textValue.text.text;
        int from = (Integer) start;
        int to = (Integer) end;
        if (from < 0 || to < 0 || from > text.length() || to > text.length()) {
            return false;
        }
        node.layoutNode.onValueChange.invoke(new TextValue(text, TextRanges.packRange(from, to), null));
        return true;
    }
}
