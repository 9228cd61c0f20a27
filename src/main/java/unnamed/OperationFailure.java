/*
 * Failure case of OperationResult carrying a non-null message, compared and hashed by that message
 * alone.
 */
package unnamed;

public final class OperationFailure implements OperationResult {
    public final String message;

    public OperationFailure(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OperationFailure) {
                OperationFailure other = (OperationFailure) o;
                if (message.equals(other.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as Failure(message=...), without the class name.
        return StringFormatter.concat("Failure(message=", message, ")");
    }
}
