package unnamed;

/** How a list of items is laid out. */
public interface LayoutMode {
}
