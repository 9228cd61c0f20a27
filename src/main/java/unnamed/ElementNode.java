package unnamed;

/** A node of a modifier chain: the living part a modifier element creates and updates. */
public abstract class ElementNode {
}
