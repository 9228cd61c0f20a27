package unnamed;

/** Gives the layout of the message types it knows (protobuf's MessageInfoFactory). */
public interface MessageFactory {
    MessageLayoutInfo create(Class type);

    boolean hasFactory(Class type);
}
