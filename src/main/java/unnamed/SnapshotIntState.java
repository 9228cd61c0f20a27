/*
 * A plain int holder: nothing here records reads, notifies on writes or synchronizes access.
 */
package unnamed;

/** An int state (Compose's MutableIntState). */
public final class SnapshotIntState {
    private int value;

    public SnapshotIntState(int value) {
        this.value = value;
    }

    public int getIntValue() {
        return value;
    }

    public void setIntValue(int value) {
        this.value = value;
    }
}
