// Stand-in for the Compose runtime's global snapshot write observers (part of the renderer
// stand-in): the observers are called, under the lock, with each object written.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Dispatchers {
    public static final Object lock = new Object();
    public static final List observers = new ArrayList();

    private Dispatchers() {}
}
