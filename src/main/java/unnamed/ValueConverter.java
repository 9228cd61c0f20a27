package unnamed;

/**
 * A converter of the Compose saver code, by kind; the shared converters of DefaultConverters carry
 * a value factory.
 */
public final class ValueConverter implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final ValueFactory factory;

    public ValueConverter(int kind) {
        this(kind, null);
    }

    public ValueConverter(int kind, ValueFactory factory) {
        this.kind = kind;
        this.factory = factory;
    }

    /** Kind 21 saves a saved-state provider: its restored values and the current state of its live keys. */
    @Override
    public Object invoke(Object scope, Object value) {
        SavedStateProvider provider = (SavedStateProvider) value;
        return provider.registry.saveAll(provider.values);
    }
}
