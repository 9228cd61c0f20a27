package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The app's update dialog composable, and the Material3 buttons and modifier materializing it calls, written over the
 * stand-in composer (stubs/unnamed/ComposerInstance): they record nodes, texts and click handlers.
 */
public final class Components {
    private Components() {
    }

    public static UiModifier materializeModifier(Object composer, UiModifier modifier) {
        return modifier;
    }

    /**
     * A dialog window, dismissable by back or outside touch unless the update is required, holding the update card.
     * testTag names the dialog node for tests and tools.
     */
    public static void updateDialog(String testTag, boolean showDetails, Function0 onAction, UiModifier modifier,
            DialogSlot slot, Object composer, int changed) {
        ComposerInstance c = (ComposerInstance) composer;
        c.startRestartGroup(-1023816911);
        c.startNode(new ModifierElement(modifier, "dialog", testTag, !slot.status.required, slot.onDismiss), null);
        ComposableLambdas.rememberLambda(-1846305927,
                new UpdateDialogLambda(slot.status, slot.storeFailed, showDetails, onAction, slot.onDismiss, 0), c)
                .invoke(c, 0);
        c.end(true);
        ph3 scope = c.endRestartGroup();
        if (scope != null) {
            scope.d = new UpdateDialogLambda(testTag, showDetails, onAction, modifier, slot, changed);
        }
    }

    /** A filled button; defaults bit 4 leaves it enabled. Only an enabled button is clickable. */
    public static void button(Function0 onClick, UiModifier modifier, boolean enabled, ShapeSpec shape,
            ButtonColorSet colors, BorderSpec border, PaddingSpec padding, Function2 content, Object composer,
            int changed, int defaults) {
        ComposerInstance c = (ComposerInstance) composer;
        ModifierElement look = new ModifierElement(modifier, "button", shape, colors, border, padding);
        c.startNode((defaults & 4) != 0 || enabled ? new ModifierElement(look, "clickable", onClick) : look, null);
        content.invoke(c, 0);
        c.end(true);
    }

    /** An outlined button; defaults bit 64 gives it the default 1 dp border in its content color. */
    public static void outlinedButton(Function0 onClick, UiModifier modifier, boolean enabled, ShapeSpec shape,
            ButtonColorSet colors, Object elevation, BorderSpec border, PaddingSpec padding, Function2 content,
            Object composer, int changed, int defaults) {
        button(onClick, modifier, enabled, shape, colors,
                (defaults & 64) != 0 ? new BorderSpec(1f, colors.content) : border, padding, content, composer,
                changed, defaults);
    }
}
