package unnamed;

/**
 * A remote config refused by the parser; the message names the rejected field by its dotted path.
 */
public final class ConfigException extends RuntimeException {
    public final String errorMessage;

    public ConfigException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }
}
