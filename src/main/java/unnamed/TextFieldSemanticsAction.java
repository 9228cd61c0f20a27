package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A text field's no-argument actions (IME action, click, long click, copy, cut, paste): they need
 * the platform's input method, focus, text toolbar or clipboard, which this build has no part
 * for, so each reports that it was not performed.
 */
public final class TextFieldSemanticsAction implements Function0 {
    public TextFieldSemanticsAction(MapNodeContentModifier node, int kind) {
    }

    @Override
    public Object invoke() {
        return false;
    }
}
