package unnamed;

/** An animation vector: the velocity or value of an animation at a point in time. */
public interface SeekTarget {
}
