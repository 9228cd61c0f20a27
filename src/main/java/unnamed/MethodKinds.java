package unnamed;

/** The method numbers of LiteMessage.dynamicMethod: a kind's ordinal plus one. */
public final class MethodKinds {
    public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    public static final int BUILD_MESSAGE_INFO = 3;
    public static final int NEW_MUTABLE_INSTANCE = 4;

    private MethodKinds() {}

    public static int ordinalOf(int method) {
        return method - 1;
    }
}
