package unnamed;

/** Draws a node's own content. */
public interface ContentDrawer {
    void drawContent();
}
