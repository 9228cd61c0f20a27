/*
 * Joins two ModifierChain values so they act as one. all requires both to pass, foldIn threads the
 * accumulator through first and then second, and equals and hashCode depend on both parts in
 * order.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CombinedModifier implements ModifierChain {
    public final ModifierChain first;
    public final ModifierChain second;

    public CombinedModifier(ModifierChain first, ModifierChain second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean all(Function1 colorSpec) {
        // Short-circuits: second is never consulted once first returns false.
        return this.first.all(colorSpec) && this.second.all(colorSpec);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CombinedModifier) {
            CombinedModifier combinedModifier = (CombinedModifier) obj;
            if (this.first.equals(combinedModifier.first) && Intrinsics.areEqual(this.second, combinedModifier.second)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object foldIn(Object obj, Function2 suspendFunction2) {
        // The result of folding first becomes the start value for second, so in a fold that
        // appends names, first's names precede second's.
        return this.second.foldIn(this.first.foldIn(obj, suspendFunction2), suspendFunction2);
    }

    @Override
    public final int hashCode() {
        // Computes first * 31 + second, so swapping the parts changes the hash, just as equals
        // compares first with first and second with second.
        return this.second.hashCode() + (this.first.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Folds the chain with StringFolders.JOINER and wraps the joined text in square brackets.
        return StringUtils2.appendAndBuild(new StringBuilder("["), (String) foldIn("", StringFolders.JOINER), ']');
    }
}
