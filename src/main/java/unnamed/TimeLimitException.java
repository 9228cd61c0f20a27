package unnamed;

import java.util.concurrent.CancellationException;

/** A coroutine's time limit ran out (kotlinx's timeout cancellation); coroutine is the one it ended. */
public final class TimeLimitException extends CancellationException {
    public TimeLimitException(String message, Object coroutine) {
        super(message);
    }
}
