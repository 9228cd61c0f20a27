/*
 * A plain mutable list of the callbacks waiting for the next event.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CallbackOwner {
    public final List<AwaitCallback> callbacks = new ArrayList<>();
}
