/*
 * Caches one MessageSchema per message class, built on first request from the message info that
 * the class's registered default instance returns. The registry is the only factory in its
 * CompositeFactory, so schemaFor reaches create through that composite.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The schema of each message type, made once from the layout its default instance gives (protobuf's Protobuf). */
public final class SchemaRegistry implements MessageFactory {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    private final CompositeFactory factory = new CompositeFactory();
    private final ConcurrentHashMap<Class<?>, MessageSchema> schemas = new ConcurrentHashMap<>();

    private SchemaRegistry() {
        factory.factories = new MessageFactory[] {this};
    }

    public MessageSchema schemaFor(Class type) {
        // computeIfAbsent builds each class's schema at most once, even under concurrent first
        // calls, and later calls return the cached one.
        return schemas.computeIfAbsent(type, t -> new MessageSchema(t, (MessageInfo) factory.create(t)));
    }

    @Override
    public MessageLayoutInfo create(Class type) {
        // If the class has no registered default instance, get returns null and this call throws a
        // NullPointerException; hasFactory tests for that case.
        return (MessageInfo) LiteMessage.defaultInstances.get(type).dynamicMethod(MethodKinds.BUILD_MESSAGE_INFO);
    }

    @Override
    public boolean hasFactory(Class type) {
        return LiteMessage.defaultInstances.containsKey(type);
    }
}
