package unnamed;

/** The refusal of a write to a frozen protobuf collection. */
public final class ImmutableGuard {
    private ImmutableGuard() {}

    public static void reject() {
        throw new UnsupportedOperationException();
    }
}
