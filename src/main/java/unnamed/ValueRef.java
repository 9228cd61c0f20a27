package unnamed;

/** A mutable reference whose value an action sets. */
public final class ValueRef {
    public Object value;
}
