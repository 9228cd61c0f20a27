package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for Compose's ComposableLambda: a composable body (composer, changed) whose block can be replaced. */
public final class ComposableContent implements uc0 {
    public Function2 block;

    public ComposableContent(Function2 block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return block.invoke(composer, changed);
    }
}
