package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function1;

/** Stand-in for Compose helpers: AnimatedContent (composes the target's content at once, no animation) and Offset.round. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static void renderContent(Object targetState, ModifierChain modifier, Function1 transitionSpec,
            TimeMapper contentAlignment, String label, Function1 contentKey, ContentLambda content, Composer composer,
            int changed, int defaults) {
        ComposerInstance c = (ComposerInstance) composer;
        c.startRestartGroup(-1031584470);
        c.startNode(new ModifierElement(modifier, "animatedContent", label, contentAlignment), null);
        Object key = contentKey == null || (defaults & 32) != 0 ? targetState : contentKey.invoke(targetState);
        c.startReplaceGroup(Objects.hashCode(key));
        content.invoke(null, targetState, c, 0);
        c.end(false);
        c.end(true);
        ph3 scope = c.endRestartGroup();
        if (scope != null) {
            scope.d = new ComposableInvoker(targetState, modifier, transitionSpec, contentAlignment, label, contentKey,
                    content, changed, defaults);
        }
    }

    /** A packed float offset (x high, y low) rounded to a packed int offset. */
    public static long roundOffset(long offset) {
        return (long) Math.round(Float.intBitsToFloat((int) (offset >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) offset)) & 0xffffffffL;
    }
}
