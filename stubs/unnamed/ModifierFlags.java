package unnamed;

/** Stand-in for a layout composable's options value (kept as data on its node). */
public interface ModifierFlags {
}
