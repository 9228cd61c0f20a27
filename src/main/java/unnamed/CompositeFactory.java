/*
 * Hands message layout creation to the first factory in an ordered array that reports support for
 * the type, and calls Failures.raise when none does.
 */
package unnamed;

public final class CompositeFactory implements MessageFactory {
    /**
     * Array order decides precedence: when several factories support a type, the earliest one
     * wins.
     */
    public MessageFactory[] factories;

    @Override
    public final MessageLayoutInfo create(Class type) {
        for (MessageFactory factory : factories) {
            if (factory.hasFactory(type)) {
                return factory.create(type);
            }
        }
        Failures.raise("No factory is available for message type: ".concat(type.getName()));
        // Reached only if Failures.raise returns normally.
        return null;
    }

    @Override
    public final boolean hasFactory(Class type) {
        MessageFactory[] factories = this.factories;
        for (MessageFactory factory : factories) {
            if (factory.hasFactory(type)) {
                return true;
            }
        }
        return false;
    }
}
