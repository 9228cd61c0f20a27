/*
 * Running it passes the reason "load_exception" to controller.fail. That call does nothing once
 * the counter or key is stale; otherwise it cancels the watchdog, sets NativeUnavailable and logs
 * the failure.
 */
package unnamed;

/** Ends a native ad request whose load threw (kind 0). */
public final class NativeLoadFailure implements Runnable {
    public final long counter;
    public final NativeAdController controller;
    public final String key;
    public final Throwable error;
    public final AdFormat format;
    public final int kind;

    public NativeLoadFailure(long counter, NativeAdController controller, String key, Throwable error, AdFormat format, int kind) {
        this.counter = counter;
        this.controller = controller;
        this.key = key;
        this.error = error;
        this.format = format;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.fail(counter, key, format, "load_exception");
    }
}
