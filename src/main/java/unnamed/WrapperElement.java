/*
 * Builds on GeneratedMessageBuilder for ProtoMessage. ProtoMessage.dispatch creates one from its
 * default instance.
 */
package unnamed;

public final class WrapperElement extends GeneratedMessageBuilder {
    public WrapperElement(ProtoMessage generatedMessage) {
        super(generatedMessage);
    }
}
