package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose's Modifier (a renderer, not rebuilt): a chain of plain-data elements. UiModifier and ao2 are the
 * other names the files give it; CombinedModifier joins two chains.
 */
public interface ModifierChain extends UiModifier {
    boolean all(Function1 predicate);

    Object foldIn(Object initial, Function2 operation);
}
