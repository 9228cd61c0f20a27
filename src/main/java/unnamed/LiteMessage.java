package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A protobuf-lite message (GeneratedMessageLite): mutable while it is built or parsed, frozen after. dispatch answers
 * the runtime by method number (MethodKinds).
 */
public abstract class LiteMessage {
    /** The immutable default instance of each message type. */
    public static final Map<Class<?>, LiteMessage> defaultInstances = new ConcurrentHashMap<>();
    private static final int MUTABLE = Integer.MIN_VALUE;
    public int memoizedFlags = MUTABLE;

    public abstract Object dispatch(int method);

    public final Object dynamicMethod(int method) {
        return dispatch(method);
    }

    public final boolean isMutable() {
        return (memoizedFlags & MUTABLE) != 0;
    }

    public final void markImmutable() {
        memoizedFlags &= ~MUTABLE;
    }

    @SuppressWarnings("unchecked")
    public final <T extends LiteMessage> T newMutableInstance() {
        return (T) dynamicMethod(MethodKinds.NEW_MUTABLE_INSTANCE);
    }

    public static boolean isInitialized(LiteMessage message, boolean memoize) {
        return (Byte) message.dynamicMethod(MethodKinds.GET_MEMOIZED_IS_INITIALIZED) == 1;
    }
}
