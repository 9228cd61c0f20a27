/*
 * Wraps one packed long value as an object; the value never changes.
 */
package unnamed;

public final class PackedConstraints {
    public final long packedValue;

    public PackedConstraints(long packedValue) {
        this.packedValue = packedValue;
    }
}
