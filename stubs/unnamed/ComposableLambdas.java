/*
 * Ignores key; a new block in Compose also invalidates the lambda's callers.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for Compose's rememberComposableLambda: one ComposableContent per call site, its block kept current. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableContent rememberLambda(int key, Object block, Object composer) {
        ComposerInstance c = (ComposerInstance) composer;
        Object remembered = c.rememberedValue();
        if (remembered == ComposerSentinel.EMPTY) {
            remembered = new ComposableContent((Function2) block);
            c.updateRememberedValue(remembered);
        }
        ((ComposableContent) remembered).block = (Function2) block;
        return (ComposableContent) remembered;
    }
}
