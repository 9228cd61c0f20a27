package unnamed;

/** A message built or parsed without its required fields (protobuf's UninitializedMessageException). */
public class UninitializedException extends RuntimeException {
    public UninitializedException() {
        super("Message was missing required fields");
    }
}
