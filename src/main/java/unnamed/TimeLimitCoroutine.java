/*
 * Coroutine that, once its run method fires, cancels itself with a TimeLimitException whose
 * message gives the limit in milliseconds.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class TimeLimitCoroutine extends ScopedCoroutine implements Runnable {
    public final long timeMillis;

    public TimeLimitCoroutine(long timeMillis, Continuation uCont) {
        super(uCont, uCont.getContext());
        this.timeMillis = timeMillis;
    }

    @Override
    public final String describe() {
        // Appends the limit to the base description, e.g. (timeMillis=500).
        return super.describe() + "(timeMillis=" + this.timeMillis + ')';
    }

    @Override
    public final void run() {
        DelayChecks.check(this.continuation);
        String message = "Timed out waiting for " + this.timeMillis + " ms";
        cancelWith(new TimeLimitException(message, this));
    }
}
