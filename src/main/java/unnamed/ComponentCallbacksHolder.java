package unnamed;

import android.content.ComponentCallbacks;

/** Component callbacks that are registered with the application while a view is attached. */
public final class ComponentCallbacksHolder {
    public final ComponentCallbacks callbacks;
    public boolean registered;

    public ComponentCallbacksHolder(ComponentCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
