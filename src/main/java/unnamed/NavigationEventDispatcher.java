package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Back navigation goes to the last handler added. */
public final class NavigationEventDispatcher {
    public final List<NavigationEventHandler> handlers = new ArrayList<>();

    public static void addHandler(NavigationEventDispatcher dispatcher, NavigationEventHandler handler) {
        dispatcher.handlers.add(handler);
    }
}
