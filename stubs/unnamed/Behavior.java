package unnamed;

/** Stand-in for a layout composable's behavior parameter, such as its fling behavior (kept as data on its node). */
public interface Behavior {
}
