package unnamed;

/** A key of the text context menu traversal. */
public class ContextMenuKey {
}
