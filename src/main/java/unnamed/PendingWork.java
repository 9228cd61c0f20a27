package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/** Work that a caller awaits through deferred, completed when the effect leaves. */
public final class PendingWork {
    public CompletableDeferred deferred;
}
