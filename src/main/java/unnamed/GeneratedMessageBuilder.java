/*
 * Builder over a ProtoMessage that uses copy-on-write. It edits a mutable message, freezes that
 * message in place when a result is requested, and copies it into a fresh mutable instance when
 * editing must resume. The default instance provides both the new mutable instances and the
 * builder produced by clone.
 */
package unnamed;

public abstract class GeneratedMessageBuilder implements Cloneable {
    public final ProtoMessage defaultInstance;
    public ProtoMessage message;

    public GeneratedMessageBuilder(ProtoMessage delegate) {
        this.defaultInstance = delegate;
        // The default instance must already be immutable; the builder never edits it and only asks
        // it for fresh mutable copies.
        if (delegate.isMutable()) {
            Errors.illegalArgument("Default instance must be immutable.");
            throw null;
        }
        this.message = delegate.newMutableInstance();
    }

    /**
     * Fails with UninitializedException when the frozen message is not fully initialized.
     */
    public final ProtoMessage build() {
        ProtoMessage built = buildPartial();
        built.getClass();
        if (!ProtoMessage.isInitialized(built, true)) {
            throw new UninitializedException();
        }
        return built;
    }

    /**
     * Freezes the current message in place through its schema and returns that same object. Later
     * calls return it unchanged, and ensureMutable must run before any further edit.
     */
    public final ProtoMessage buildPartial() {
        if (!this.message.isMutable()) {
            return this.message;
        }
        ProtoMessage current = this.message;
        current.getClass();
        SchemaRegistry.INSTANCE.schemaFor(current.getClass()).makeImmutable(current);
        current.markImmutable();
        return this.message;
    }

    /**
     * When the message has been frozen, merges it into a new mutable instance and swaps that in,
     * leaving the frozen one untouched for anyone holding it.
     */
    public final void ensureMutable() {
        if (!this.message.isMutable()) {
            ProtoMessage mutableCopy = this.defaultInstance.newMutableInstance();
            ProtoMessage current = this.message;
            SchemaRegistry registry = SchemaRegistry.INSTANCE;
            registry.getClass();
            registry.schemaFor(mutableCopy.getClass()).mergeFrom(mutableCopy, current);
            this.message = mutableCopy;
        }
    }

    @Override
    public final Object clone() {
        // The new builder shares the frozen message with this one; whichever edits first copies it
        // through ensureMutable.
        GeneratedMessageBuilder builder = (GeneratedMessageBuilder) this.defaultInstance.dynamicMethod(5);
        builder.message = buildPartial();
        return builder;
    }
}
