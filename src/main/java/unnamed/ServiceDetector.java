/*
 * Keeps the Android Context it was built with, and nothing else.
 */
package unnamed;

import android.content.Context;

public final class ServiceDetector {
    public final Context context;

    public ServiceDetector(Context context) {
        this.context = context;
    }
}
