package unnamed;

/** The variant of a grid layout. */
public enum VariantKind {
}
