package unnamed;

import kotlin.jvm.functions.Function0;

/** A composition local: a value provided to the content below, read through the composer. */
public final class LocalKey implements LocalDefault {
    public final Function0 defaultValue;

    public LocalKey(int kind, Function0 defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public Object defaultValue() {
        return defaultValue.invoke();
    }

    public ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value);
    }
}
