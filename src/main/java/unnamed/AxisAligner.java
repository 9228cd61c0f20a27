package unnamed;

/** An alignment along one axis. */
public interface AxisAligner {
}
