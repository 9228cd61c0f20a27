/*
 * Wraps a long request id in an immutable value.
 */
package unnamed;

public final class RequestId {
    public final long value;

    public RequestId(long value) {
        this.value = value;
    }
}
