package unnamed;

/** A snapshot state observer's read callback captures: the lock and the observed scope map. */
public final class StateHolder$removeLock$1 {
    public final Object lock = new Object();
    public final StateObject stateObject;

    public StateHolder$removeLock$1(StateObject stateObject) {
        this.stateObject = stateObject;
    }
}
