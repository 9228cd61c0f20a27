package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What an effect registered, to undo when it leaves: kind 2 a navigation handler, kind 4 a lifecycle
 * listener, kind 5 a saveable entry, kind 3 an activity-result launcher.
 */
public final class DisposeAction {
    public final int kind;
    public final Object first;
    public final Object second;

    public DisposeAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public DisposeAction(AtomicBoolean disposed, DisposableScope scope, ResultLauncher launcher) {
        this(3, disposed, launcher);
    }
}
