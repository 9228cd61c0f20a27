/*
 * Receives each drag delta as a float through onDelta.
 */
package unnamed;

public interface DragListener {
    void onDelta(float delta);
}
