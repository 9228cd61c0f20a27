package unnamed;

/**
 * Builds its coroutine context on first use from the parent context. Detaching or discarding
 * cancels a built context. If none was built yet, it leaves a marker so that first use gets an
 * already cancelled job.
 */
public final class LazyCoroutineScope implements CoroutineScope, RememberCallback {
    public static final ContextMarker uninitializedMarker = new ContextMarker(0);
    public final LazyCoroutineScope lock;
    public final ScopeContext parentContext;
    public volatile ScopeContext cachedContext;

    public LazyCoroutineScope(ScopeContext parentContext) {
        this.parentContext = parentContext;
        this.lock = this;
    }

    public final void resetContext() {
        synchronized (this.lock) {
            ScopeContext cachedContext = this.cachedContext;
            // Never built, so store the marker instead of cancelling anything.
            if (cachedContext == null) {
                this.cachedContext = uninitializedMarker;
            } else {
                ContextJobs.cancel(cachedContext, new CancellationCause(0));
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

    @Override
    public final void onAttach() {
    }

    @Override
    public final ScopeContext getCoroutineContext() {
        ScopeContext cachedContext = this.cachedContext;
        // The dispatcher wrapper is built outside the lock. It goes unused if another thread
        // stores a context first.
        if (cachedContext == null || cachedContext == uninitializedMarker) {
            DispatcherElement dispatcher = (DispatcherElement) this.parentContext.get(DispatcherElement.KEY);
            ScopeContext dispatcherContext;
            if (dispatcher != null) {
                dispatcherContext = new ScopeDispatcher(dispatcher, this);
            } else {
                dispatcherContext = EmptyScopeContext.INSTANCE;
            }
            synchronized (this.lock) {
                // Reads the field again under the lock, since another thread may have built or
                // reset the context meanwhile.
                cachedContext = this.cachedContext;
                if (cachedContext == null) {
                    ScopeContext parent = this.parentContext;
                    JobHandle parentJob = (JobHandle) parent.get(JobElement.KEY);
                    cachedContext = parent.plus(new SupervisedJob(parentJob)).plus(EmptyScopeContext.INSTANCE).plus(dispatcherContext);
                } else if (cachedContext == uninitializedMarker) {
                    // The scope was reset before first use: hand out an already cancelled job
                    ScopeContext parent = this.parentContext;
                    JobHandle parentJob = (JobHandle) parent.get(JobElement.KEY);
                    CancellableJob job = new SupervisedJob(parentJob);
                    job.cancel(new CancellationCause(0));
                    cachedContext = parent.plus(job).plus(EmptyScopeContext.INSTANCE).plus(dispatcherContext);
                }
                this.cachedContext = cachedContext;
            }
        }
        // Neither branch above leaves cachedContext null.
        cachedContext.getClass();
        return cachedContext;
    }
}
