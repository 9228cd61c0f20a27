package unnamed;

/** A message type's parser (protobuf's default-instance parser); ProtoMessage.parseFrom does the reading. */
public final class MessageParser {
}
