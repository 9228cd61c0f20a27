/*
 * Wraps a Supplier so that, per instance, the delegate runs once successfully and every later get
 * returns the cached result, using double-checked locking.
 */
package unnamed;

import java.io.Serializable;
import java.util.function.Supplier;

public final class MemoizedSupplier implements Supplier, Serializable {
    public final Supplier delegate;
    /**
     * value is written before the volatile initialized flag, so a thread that reads initialized as
     * true without locking also sees value. Both fields are transient, so a deserialized copy
     * calls the delegate again.
     */
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizedSupplier(Supplier supplier) {
        supplier.getClass();
        this.delegate = supplier;
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    // If the delegate throws, initialized stays false and the next get tries
                    // again.
                    Object result = this.delegate.get();
                    this.value = result;
                    this.initialized = true;
                    return result;
                }
            }
        }

        return this.value;
    }

    @Override
    public final String toString() {
        Object description;
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        // Once initialized is true, the cached value is shown in place of the delegate.
        if (this.initialized) {
            description = "<supplier that returned " + this.value + ">";
        } else {
            description = this.delegate;
        }

        sb.append(description);
        sb.append(")");
        return sb.toString();
    }
}
