package unnamed;

/**
 * A message type's layout as its dispatch gives it (protobuf's RawMessageInfo): objects names the fields in field
 * number order, each repeated enum followed by its verifier.
 */
public final class MessageInfo implements MessageLayoutInfo {
    public final LiteMessage defaultInstance;
    public final Object[] objects;

    public MessageInfo(LiteMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.objects = objects;
    }
}
