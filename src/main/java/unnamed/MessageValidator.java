/*
 * Bundles a ValidatorFactory, LocalMessages and ConfigHolder; all three final fields are set once,
 * in the constructor.
 */
package unnamed;

public final class MessageValidator {
    public final ValidatorFactory factory;
    public final LocalMessages messages;
    public final ConfigHolder config;

    public MessageValidator(ValidatorFactory factory, LocalMessages messages, ConfigHolder config) {
        this.factory = factory;
        this.messages = messages;
        this.config = config;
    }
}
