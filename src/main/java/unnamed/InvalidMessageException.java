package unnamed;

import java.io.IOException;

/** Bytes that are no valid message (protobuf's InvalidProtocolBufferException). */
public class InvalidMessageException extends IOException {
    /** The failure came from the input stream rather than from the bytes read. */
    public boolean fromStream;

    public InvalidMessageException(String message) {
        super(message);
    }

    public InvalidMessageException(String message, Throwable cause) {
        super(message, cause);
    }

    static InvalidMessageException truncated() {
        return new InvalidMessageException("The input ended in the middle of a field");
    }
}
