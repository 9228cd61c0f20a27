package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A text field's one-argument semantics actions: kind 2 sets the text, the builder form inserts text
 * at the cursor, kind 1 configures nothing more here and kind 0 (the text layout) has none to give.
 */
public final class TextFieldSemanticsCallback implements Function1 {
    public final MapNodeContentModifier node;
    public final int kind;

    public TextFieldSemanticsCallback(MapNodeContentModifier node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    public TextFieldSemanticsCallback(MapNodeContentModifier node, SemanticsBuilder builder) {
        this(node, -1);
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return false;
            case 1:
                return Unit.INSTANCE;
            case 2:
                MapNodeContentModifier.applyTextIfEnabled(node.layoutNode, ((AnnotatedText) arg).text, true);
                return true;
            default:
                TextInputState state = node.layoutNode;
                state.onValueChange.invoke(state.editProcessor.applyCommands(
                        ThrowHelper.listOf(new TextEditOp[]{new FinishComposingOp(), new CommitTextOp(((AnnotatedText) arg).text, 1)})));
                return true;
        }
    }
}
