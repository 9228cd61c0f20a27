package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Callbacks waiting for an event; each call site removes its own when it is disposed. */
public class CallbackHolderImpl extends CallbackHolder {
    public final List<Object> callbacks = new ArrayList<>();

    public synchronized void unregister(Object callback) {
        callbacks.remove(callback);
    }
}
