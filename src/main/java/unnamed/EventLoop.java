/*
 * Runs coroutine work from a queue of Runnables and decides when the loop may shut down. enqueue
 * creates the ArrayDeque on first use and appends to it, and processNextEvent takes one task per
 * call. Two use counts share one long. Decrementing that long to zero or below calls the
 * subclass's shutdown hook, but only once a confined use has been counted.
 */
package unnamed;

import java.util.ArrayDeque;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class EventLoop extends CoroutineDispatcher
{
    public static final int BASE = 0;
    public long useCount;
    public boolean shutdownAllowed;
    public ArrayDeque queue;
    public abstract void shutdown();
    public abstract long nextEventTime();
    /**
     * Runs at most one task per call, taken from the head, so tasks run in the order enqueue added
     * them. Returns false when no queue has been created yet or the queue is empty.
     */
    public final boolean processNextEvent()
    {
        final ArrayDeque queue = this.queue;
        if (queue != null) {
            final Runnable task = (Runnable) (queue.isEmpty() ? null : queue.removeFirst());
            if (task != null) {
                task.run();
                return true;
                }
            }
        return false;
    }
    public final void incrementUseCount(final boolean unconfined)
    {
        final long count = this.useCount;
        // Unconfined uses are counted in the upper 32 bits.
        final long delta = unconfined ? 4294967296L : 1L;
        this.useCount = delta + count;
        if (!unconfined) {
            this.shutdownAllowed = true;
            }
        return;
    }
    /**
     * Example: one confined use and one unconfined use give 4294967297. Removing the unconfined
     * use leaves 1, so shutdown waits until the confined use also goes and the count reaches 0.
     */
    public final void decrementUseCount(final boolean unconfined)
    {
        final long count = this.useCount;
        final long delta = unconfined ? 4294967296L : 1L;
        this.useCount = count - delta;
        if (this.useCount <= 0L) {
            if (this.shutdownAllowed) {
                this.shutdown();
                }
            }
        return;
    }
    public final void enqueue(final Runnable task)
    {
        ArrayDeque q = this.queue;
        if (q == null) {
            q = new ArrayDeque();
            this.queue = q;
            }
        q.addLast(task);
        return;
    }
    /**
     * The parallelism is only validated here. A null label returns this loop itself, while a label
     * wraps the loop and the label in a LimitedParallelismDispatcher.
     */
    @Override
    public final CoroutineDispatcher limitedParallelism(final int parallelism, final String rawLabel)
    {
        Parallelism.checkParallelism(parallelism);
        if (rawLabel != null) {
            return new LimitedParallelismDispatcher(this, rawLabel);
            }
        return this;
    }
}
