/*
 * Receives a lifecycle state object through onStateChanged.
 */
package unnamed;

public interface LifecycleListener {
    void onStateChanged(Object state);
}
