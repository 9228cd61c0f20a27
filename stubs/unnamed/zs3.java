package unnamed;

/** Stand-in for Compose's VisualTransformation and TextInclusionStrategy (types only here). */
public interface zs3 {
}
