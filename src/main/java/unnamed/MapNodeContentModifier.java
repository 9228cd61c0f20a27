/*
 * Semantics node for an editable text field. It publishes the current and original text, the
 * selection, the input mode, any annotation, and a content kind taken from the keyboard type. It
 * also publishes enabled and editable state and a set of actions, each backed by a callback that
 * holds this node. Which actions appear depends on isEnabled and on whether the selection is
 * collapsed. applyTextIfEnabled pushes replacement text either straight to the value callback or
 * through the active input session.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class MapNodeContentModifier extends ElementNode implements SemanticsContributor {
    public DisplayText rawStyle;
    public TextValue textValue;
    public TextInputState layoutNode;
    public boolean isEnabled;
    public ScrollStateHolder scrollState;
    public AccessibilityState accessibilityHolder;
    public InputOptions config;
    public ModelHost modelHost;

    /**
     * Does nothing unless textChanged is true, despite the method name.
     */
    public static void applyTextIfEnabled(TextInputState nodeInfo, String name, boolean textChanged) {
        if (!textChanged) {
            return;
        }
        InputSession session = nodeInfo.inputSession;
        TextValueCallback textChangedCallback = nodeInfo.onValueChange;
        // Without a session, the new value places a collapsed cursor after the text: "hello" gets
        // range (5, 5).
        if (session == null) {
            int spanLength = name.length();
            textChangedCallback.invoke(new TextValue(name, TextRanges.packRange(spanLength, spanLength), 4));
        } else {
            // With a session, composing is finished before the text is committed. The edited value
            // then goes to both the session and the callback.
            List commands = ThrowHelper.listOf(new TextEditOp[]{new FinishComposingOp(), new CommitTextOp(name, 1)});
            TextValue updatedValue = nodeInfo.editProcessor.applyCommands(commands);
            session.updateState(null, updatedValue);
            textChangedCallback.invoke(updatedValue);
        }
    }

    @Override
    public final boolean shouldAttachSemantics() {
        return true;
    }

    @Override
    public final void applySemanticsProperties(SemanticsBuilder targetDescriptor) {
        AnnotatedText editableText = this.textValue.text;
        targetDescriptor.set(TextSemanticsKeys.editableText, editableText);
        AnnotatedText originalText = this.rawStyle.text;
        targetDescriptor.set(TextSemanticsKeys.originalText, originalText);
        long selection = this.textValue.selection;
        targetDescriptor.set(TextSemanticsKeys.textSelectionRange, new SelectionRange(selection));
        InputModeValue inputMode = InputModes.textInput;
        targetDescriptor.set(TextSemanticsKeys.inputMode, inputMode);
        TextAnnotation annotation = TextAnnotationUtils.extractAnnotation(this.textValue.text);
        if (annotation != null) {
            targetDescriptor.set(TextSemanticsKeys.textAnnotation, annotation);
        }
        TextFieldSemanticsCallback layoutCallback = new TextFieldSemanticsCallback(this, 0);
        targetDescriptor.set(TextSemanticsActions.getTextLayoutResult, new LabeledAction(null, layoutCallback));
        // Keyboard type 6 maps to email, 7 or 8 to password, and 4 to phone number; any other type
        // sets no content kind.
        int keyboardType = this.config.keyboardType;
        if (keyboardType == 6) {
            targetDescriptor.set(TextSemanticsKeys.contentKind, ContentKinds.emailAddress);
        } else if (keyboardType == 7 || keyboardType == 8) {
            targetDescriptor.set(TextSemanticsKeys.contentKind, ContentKinds.password);
        } else if (keyboardType == 4) {
            targetDescriptor.set(TextSemanticsKeys.contentKind, ContentKinds.phoneNumber);
        }
        // Disabled is set only when not enabled, while editable is always set to the enabled
        // value.
        if (!this.isEnabled) {
            targetDescriptor.set(TextSemanticsKeys.disabled, Unit.INSTANCE);
        }
        boolean enabled = this.isEnabled;
        targetDescriptor.set(TextSemanticsKeys.editable, enabled);
        SemanticsConfigHelpers.applyConfigurator(targetDescriptor, new TextFieldSemanticsCallback(this, 1));
        // Setting or inserting text is offered only while enabled; the insert callback also
        // receives the builder.
        if (enabled) {
            TextFieldSemanticsCallback setTextCallback = new TextFieldSemanticsCallback(this, 2);
            targetDescriptor.set(TextSemanticsActions.setText, new LabeledAction(null, setTextCallback));
            TextFieldSemanticsCallback insertCallback = new TextFieldSemanticsCallback(this, targetDescriptor);
            targetDescriptor.set(TextSemanticsActions.insertTextAtCursor, new LabeledAction(null, insertCallback));
        }
        // Selection, IME action, click and long-click actions are published whether or not the
        // field is enabled.
        NodeActionLambda selectionAction = new NodeActionLambda(this, 1);
        targetDescriptor.set(TextSemanticsActions.setSelection, new LabeledAction(null, selectionAction));
        int imeAction = this.config.imeAction;
        TextFieldSemanticsAction imeActionHandler = new TextFieldSemanticsAction(this, 6);
        targetDescriptor.set(TextSemanticsKeys.imeAction, new ImeActionValue(imeAction));
        targetDescriptor.set(TextSemanticsActions.performImeAction, new LabeledAction(null, imeActionHandler));
        TextFieldSemanticsAction clickAction = new TextFieldSemanticsAction(this, 7);
        targetDescriptor.set(TextSemanticsActions.onClick, new LabeledAction(null, clickAction));
        TextFieldSemanticsAction longClickAction = new TextFieldSemanticsAction(this, 1);
        targetDescriptor.set(TextSemanticsActions.onLongClick, new LabeledAction(null, longClickAction));
        // Copy needs a non-collapsed selection, and cut additionally requires the field to be
        // enabled.
        if (!SelectionRange.isCollapsed(this.textValue.selection)) {
            TextFieldSemanticsAction copyAction = new TextFieldSemanticsAction(this, 2);
            targetDescriptor.set(TextSemanticsActions.copyText, new LabeledAction(null, copyAction));
            if (this.isEnabled) {
                TextFieldSemanticsAction cutAction = new TextFieldSemanticsAction(this, 3);
                targetDescriptor.set(TextSemanticsActions.cutText, new LabeledAction(null, cutAction));
            }
        }
        // Paste depends only on enabled, not on the selection.
        if (this.isEnabled) {
            TextFieldSemanticsAction pasteAction = new TextFieldSemanticsAction(this, 5);
            targetDescriptor.set(TextSemanticsActions.pasteText, new LabeledAction(null, pasteAction));
        }
    }
}
