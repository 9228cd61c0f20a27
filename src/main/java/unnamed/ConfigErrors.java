package unnamed;

public final class ConfigErrors {
    // A failed check refuses the whole config.
    public static void report(String message) {
        throw new ConfigException(message);
    }
}
