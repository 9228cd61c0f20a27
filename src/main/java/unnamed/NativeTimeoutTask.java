package unnamed;

/** Gives up on a native ad request that has not loaded in time. */
public final class NativeTimeoutTask implements Runnable {
    public final long counter;
    public final NativeAdController controller;
    public final String key;
    public final AdFormat format;

    public NativeTimeoutTask(long counter, NativeAdController controller, String key, AdFormat format) {
        this.counter = counter;
        this.controller = controller;
        this.key = key;
        this.format = format;
    }

    @Override
    public void run() {
        controller.fail(counter, key, format, "timeout");
    }
}
