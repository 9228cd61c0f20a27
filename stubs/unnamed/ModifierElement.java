package unnamed;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for a Compose Modifier.Element appended to a modifier, kept as plain data: the modifier it was appended to,
 * a name and the values it was given.
 */
public class ModifierElement implements ModifierChain {
    public final ModifierChain before;
    public final String name;
    public final Object[] values;

    public ModifierElement(Object before, String name, Object... values) {
        this.before = (ModifierChain) before;
        this.name = name;
        this.values = values;
    }

    @Override
    public boolean all(Function1 predicate) {
        return before.all(predicate) && (Boolean) predicate.invoke(this);
    }

    @Override
    public Object foldIn(Object initial, Function2 operation) {
        return operation.invoke(before.foldIn(initial, operation), this);
    }

    @Override
    public String toString() {
        return (before == EmptyModifier.INSTANCE ? "" : before + ".") + name + Arrays.toString(values);
    }
}
