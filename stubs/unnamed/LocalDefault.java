package unnamed;

/** Stand-in for a CompositionLocal's default: what the composer reads for it when nothing provides it. */
public interface LocalDefault {
    Object defaultValue();
}
