package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuationImpl;

/** Resumes a waiting coroutine with a finished future's value, its failure, or its cancellation. */
public final class lk1 implements Runnable {
    private final Future future;
    private final CancellableContinuationImpl continuation;

    /**
     * The kind argument is ignored; every instance runs the same hand-off.
     */
    public lk1(int kind, Future future, CancellableContinuationImpl continuation) {
        this.future = future;
        this.continuation = continuation;
    }

    @Override
    public void run() {
        if (future.isCancelled()) {
            continuation.cancel(null);
            return;
        }
        try {
            continuation.resumeWith(d2.getUninterruptibly(future));
        } catch (ExecutionException e) {
            continuation.resumeWith(ResultKt.createFailure(e.getCause() != null ? e.getCause() : e));
        }
    }
}
