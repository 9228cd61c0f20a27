package unnamed;

/** Converts an animated value to and from its vector. */
public interface TimelineSnapshot {
}
