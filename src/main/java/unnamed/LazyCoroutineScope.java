/*
 * Coroutine scope whose context is built on first access. That context combines the parent
 * context, a new child Job of the parent's Job, and a wrapper around the parent's dispatcher.
 * onDetach and onDiscard cancel that Job. If either runs before the context exists, a marker is
 * stored, and the context built later carries an already-cancelled Job. All writes to
 * cachedContext happen under lock, while reads of a finished context skip it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class LazyCoroutineScope implements CoroutineScope, RememberCallback {
    /**
     * Sentinel meaning the scope was reset before any context was built.
     */
    public static final ContextMarker uninitializedMarker = new ContextMarker(0);
    public final LazyCoroutineScope lock;
    public final CoroutineContext parentContext;
    /**
     * Null means never built, the marker means reset before build, and anything else is the live
     * context.
     */
    public volatile CoroutineContext cachedContext;

    public LazyCoroutineScope(CoroutineContext parentContext) {
        this.parentContext = parentContext;
        this.lock = this;
    }

    /**
     * Cancels an existing context's Job with CancellationCause but keeps it cached, so later
     * callers get the same cancelled context rather than a new one.
     */
    public final void resetContext() {
        synchronized (this.lock) {
            CoroutineContext cachedContext = this.cachedContext;
            if (cachedContext == null) {
                this.cachedContext = uninitializedMarker;
            } else {
                JobKt.cancel(cachedContext, new CancellationCause(0));
            }
        }
    }

    @Override
    public final void onDetach() {
        resetContext();
    }

    @Override
    public final void onDiscard() {
        resetContext();
    }

    /**
     * Nothing to do on attach, since the context is created on demand.
     */
    @Override
    public final void onAttach() {
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineContext cachedContext = this.cachedContext;
        if (cachedContext == null || cachedContext == uninitializedMarker) {
            // Built outside the lock; if another thread finishes the context first, this wrapper
            // is discarded.
            CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.parentContext.get(CoroutineDispatcher.Key);
            CoroutineContext dispatcherContext;
            if (dispatcher != null) {
                dispatcherContext = new ScopeDispatcher(dispatcher, this);
            } else {
                dispatcherContext = EmptyCoroutineContext.INSTANCE;
            }
            synchronized (this.lock) {
                cachedContext = this.cachedContext;
                if (cachedContext == null) {
                    CoroutineContext parent = this.parentContext;
                    Job parentJob = (Job) parent.get(Job.Key);
                    // A parent context without a Job yields a root Job; adding
                    // EmptyCoroutineContext changes nothing.
                    cachedContext = parent.plus(JobKt.Job(parentJob)).plus(EmptyCoroutineContext.INSTANCE).plus(dispatcherContext);
                } else if (cachedContext == uninitializedMarker) {
                    // The scope was reset before first use: hand out an already cancelled job
                    CoroutineContext parent = this.parentContext;
                    Job parentJob = (Job) parent.get(Job.Key);
                    Job job = JobKt.Job(parentJob);
                    // Coroutines launched in this scope are cancelled at once.
                    job.cancel(new CancellationCause(0));
                    cachedContext = parent.plus(job).plus(EmptyCoroutineContext.INSTANCE).plus(dispatcherContext);
                }
                this.cachedContext = cachedContext;
            }
        }
        cachedContext.getClass();
        return cachedContext;
    }
}
