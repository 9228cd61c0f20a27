/*
 * A single shared instance reads an activity's current window bounds from its WindowManager's
 * metrics.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/** The bounds of an activity's window. */
public final class BoundsCalculators {
    private static final BoundsCalculators INSTANCE = new BoundsCalculators();

    public static BoundsCalculators getInstance() {
        return INSTANCE;
    }

    /**
     * getCurrentWindowMetrics exists only from API level 30.
     */
    public Rect currentWindowBounds(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }
}
