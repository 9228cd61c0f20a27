package unnamed;

/** Stand-in for kotlinx.serialization's JsonEncodingException. */
public final class n32 extends IllegalArgumentException {
    public n32(String message) {
        super(message);
    }
}
