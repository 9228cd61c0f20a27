package unnamed;

import java.util.Comparator;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 applies the function to the value of an IndexedValue; kind 1 applies it as it is and
 * orders two items by the keys it gives.
 */
public final class FunctionAdapter implements Function1<Object, Object>, Comparator<Object> {
    private final Function1 function;
    private final int kind;

    public FunctionAdapter(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return function.invoke(kind == 0 ? ((kotlin.collections.IndexedValue) item).getValue() : item);
    }

    @Override
    public int compare(Object first, Object second) {
        return ((Comparable) invoke(first)).compareTo(invoke(second));
    }
}
