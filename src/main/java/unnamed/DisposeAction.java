package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Undoes a registration when its effect leaves: kind 2 a navigation handler, kind 4 a lifecycle
 * listener, kind 5 a saveable entry; the launcher form unregisters an activity-result launcher once.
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

    public void dispose() {
        switch (kind) {
            case 2: {
                NavigationRegistration registration = (NavigationRegistration) first;
                NavigationCallback callback = (NavigationCallback) second;
                NavigationEventDispatcher dispatcher = registration.dispatcher != null
                        ? registration.dispatcher : registration.owner.getHolder().dispatcher;
                dispatcher.removeHandlersOf(callback);
                break;
            }
            case 3:
                if (!((AtomicBoolean) first).getAndSet(true)) ((ResultLauncher) second).unregister();
                break;
            case 4: {
                ListenerRegistration registration = (ListenerRegistration) first;
                registration.listeners.remove(second);
                if (registration.listeners.isEmpty()) registration.active.setValue(Boolean.FALSE);
                break;
            }
            default:
                ((SaveableHolder) first).entries.remove(second);
        }
    }
}
