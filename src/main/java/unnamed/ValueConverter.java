package unnamed;

/**
 * A converter of the Compose saver code, by kind; the shared converters of DefaultConverters carry
 * a value factory.
 */
public final class ValueConverter {
    public final int kind;
    public final ValueFactory factory;

    public ValueConverter(int kind) {
        this(kind, null);
    }

    public ValueConverter(int kind, ValueFactory factory) {
        this.kind = kind;
        this.factory = factory;
    }
}
