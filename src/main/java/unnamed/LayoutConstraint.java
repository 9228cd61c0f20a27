package unnamed;

/** An alignment line a placeable may report a position for. */
public abstract class LayoutConstraint {
}
