package unnamed;

/** The size a measure came to. */
public interface LayoutResult {
    int getWidth();

    int getHeight();
}
