package unnamed;

/** A modifier node that adds properties to its layout node's semantics. */
public interface SemanticsContributor {
    boolean shouldAttachSemantics();

    void applySemanticsProperties(SemanticsBuilder builder);
}
