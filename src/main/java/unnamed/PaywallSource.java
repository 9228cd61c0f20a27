package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The app's screens by route (a navigation graph), and the graph it sits in. */
public final class PaywallSource {
    public final Map<String, Placement> placements = new HashMap<>();
    public final PaywallSource parent;

    public PaywallSource(PaywallSource parent) {
        this.parent = parent;
    }

    public Placement findPlacement(String route, boolean searchParents) {
        Placement found = placements.get(route);
        return found == null && searchParents && parent != null ? parent.findPlacement(route, true) : found;
    }
}
