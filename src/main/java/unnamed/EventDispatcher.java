package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** Hands an owner's lifecycle events (kinds 8, 5 and 7) to the registered listeners. */
public interface EventDispatcher {
    Object dispatchEventType8(LifecycleOwner owner);

    void dispatchEventType5(LifecycleOwner owner);

    void dispatchEventType7(LifecycleOwner owner);
}
