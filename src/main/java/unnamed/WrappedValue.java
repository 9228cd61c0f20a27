package unnamed;

/** A value kept in a slot inside a holder (a remembered value). */
public final class WrappedValue {
    public final Object value;

    public WrappedValue(Object value) {
        this.value = value;
    }
}
