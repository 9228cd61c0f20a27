package unnamed;

/** Stand-in for Compose's MutableState: a value that can be read and replaced (the stand-in tracks no readers). */
public final class SnapshotState implements kr2, Repository {
    private volatile Object value;

    public SnapshotState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }
}
