/*
 * An unchecked exception that carries only a message and no cause.
 */
package unnamed;

public final class NameConflictException extends RuntimeException {
    public NameConflictException(String message) {
        super(message);
    }
}
