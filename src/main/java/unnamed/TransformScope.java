/*
 * Wraps a ValueSnapshot in a mutable field set at construction.
 */
package unnamed;

public final class TransformScope {
    public ValueSnapshot value;

    public TransformScope(ValueSnapshot value) {
        this.value = value;
    }
}
