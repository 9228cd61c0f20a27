package unnamed;

/** Holds a navigator delegate; copy() is a shallow copy that keeps the same delegate. */
public abstract class BaseNode implements Cloneable {
    public final Navigator delegate;

    protected BaseNode(Navigator delegate) {
        this.delegate = delegate;
    }

    public final Object copy() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
