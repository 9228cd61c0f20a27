/*
 * Holds an enabled flag and a timeout in milliseconds, both fixed at construction.
 */
package unnamed;

public final class TimedFlag extends TimedEvent {

    public final long timeoutMillis;
    public final boolean enabled;

    public TimedFlag(boolean enabled, long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        this.enabled = enabled;
    }

}
