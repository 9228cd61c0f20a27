package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for a Compose Owner (the host view, a renderer, not rebuilt): its rect manager, which tracks node ids. */
public final class OwnerView {
    private final RectManager rectManager = new RectManager();

    public RectManager getRectManager() {
        return rectManager;
    }

    public static final class RectManager {
        public final Rects rects = new Rects();
    }

    public static final class Rects {
        public final Set<Integer> tracked = new HashSet<>();

        public void setTracked(int id, boolean track) {
            if (track) {
                tracked.add(id);
            } else {
                tracked.remove(id);
            }
        }
    }
}
