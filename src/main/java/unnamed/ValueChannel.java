package unnamed;

/** A channel that takes a value without waiting. */
public interface ValueChannel {
    void offer(Object value);
}
