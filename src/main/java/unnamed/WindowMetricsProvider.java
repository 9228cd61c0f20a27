package unnamed;

import android.content.Context;

/** The display density of a context. */
public interface WindowMetricsProvider {
    float density(Context context);
}
