package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 2: once the recomposer's runner job has ended, it keeps the close cause and the state is ShutDown. */
public final class CompletionAction implements Function1 {
    private final SessionController$start$4 recomposer;
    private final Throwable cause;

    public CompletionAction(int kind, Object recomposer, Object cause) {
        this.recomposer = (SessionController$start$4) recomposer;
        this.cause = (Throwable) cause;
    }

    @Override
    public Object invoke(Object runnerJobCause) {
        synchronized (recomposer.stateLock) {
            recomposer.closeCause = cause;
            recomposer.state.setValue(RecomposerState.ShutDown);
        }
        return Unit.INSTANCE;
    }
}
