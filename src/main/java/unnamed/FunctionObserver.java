/*
 * Adapts a Kotlin one-argument function into a LiveData Observer that forwards each changed value
 * to the function. Equality and hash follow the wrapped function, so two wrappers around the same
 * function instance count as the same observer.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            Function functionDelegate = ((FunctionAdapter) other).getFunctionDelegate();
            // Compares the function by identity, not by equals. Any Observer that is also a
            // FunctionAdapter can match, not only this class.
            return function == functionDelegate;
        }
        return false;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
