package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/** The recomposer's shared state, read by its effect-job completion handler under stateLock. */
public final class SessionController$start$4 {
    public final Object stateLock = new Object();
    public final MutableStateFlow state;
    public Job runnerJob;
    public Object pendingWork;
    public Throwable closeCause;

    public SessionController$start$4(MutableStateFlow state) {
        this.state = state;
    }
}
