package unnamed;

/** A modifier that contributes semantics. */
public interface SemanticsSource {
    SemanticsConfig getSemanticsConfiguration();
}
