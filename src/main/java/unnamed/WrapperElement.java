package unnamed;

public final class WrapperElement extends GeneratedMessageBuilder {
    public WrapperElement(BuildableMessage generatedMessage) {
        super(generatedMessage);
    }
}
