package unnamed;

/** A task posted to a handler, removed when its effect leaves. */
public final class PendingRunnable implements Runnable {
    public final Runnable task;

    public PendingRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
