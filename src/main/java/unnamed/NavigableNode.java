package unnamed;

/** A node that hands its work to a navigator. */
public interface NavigableNode {
    Navigator getDelegate();
}
