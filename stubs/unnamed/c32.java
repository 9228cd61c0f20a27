package unnamed;

/** Stand-in for kotlinx.serialization's JsonDecodingException. */
public final class c32 extends IllegalArgumentException {
    public c32(String message) {
        super(message);
    }
}
