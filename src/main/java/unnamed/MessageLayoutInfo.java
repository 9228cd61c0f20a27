package unnamed;

/** What a message factory knows of a message type's layout (protobuf's MessageInfo). */
public interface MessageLayoutInfo {
}
