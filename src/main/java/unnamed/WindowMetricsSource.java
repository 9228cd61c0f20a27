/*
 * Gives window bounds and density for an activity or a context, taking the density from the passed
 * provider.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/** Window bounds and density (androidx.window's WindowMetricsCalculator). */
public interface WindowMetricsSource {
    WindowMetricsSnapshot computeMetrics(Activity activity, WindowMetricsProvider densityProvider);

    WindowMetricsSnapshot currentMetrics(Context context, WindowMetricsProvider densityProvider);
}
