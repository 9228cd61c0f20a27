package unnamed;

public final class FunctionObserver implements Observer, FunctionDelegateHolder {
    public final ObserverCallback function;

    public FunctionObserver(ObserverCallback function) {
        this.function = function;
    }

    /**
     * Equal to any observer that wraps the same callback instance, compared by identity. Two
     * wrappers around one callback therefore count as the same observer.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof Observer && other instanceof FunctionDelegateHolder) {
            FunctionMarker functionDelegate = ((FunctionDelegateHolder) other).getFunctionDelegate();
            return function == functionDelegate;
        }
        return false;
    }

    @Override
    public final FunctionMarker getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        // Uses the callback's hash so it stays consistent with equals.
        return function.hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
