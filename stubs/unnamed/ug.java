package unnamed;

/** Stand-in for a gesture handler a g93 modifier element carries. */
public interface ug {
}
