package unnamed;

/** What semantics properties are set on. */
public interface SemanticsBuilder {
    void set(SemanticsKey key, Object value);
}
