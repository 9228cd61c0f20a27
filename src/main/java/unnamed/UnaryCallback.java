package unnamed;

/** Told the new rect of a node. */
public interface UnaryCallback {
    void invoke(RectChange change);
}
