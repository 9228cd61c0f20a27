/*
 * Only keeps the Context it is constructed with.
 */
package unnamed;

import android.content.Context;

public final class PlatformDetector {
    public final Context context;

    public PlatformDetector(Context context) {
        this.context = context;
    }
}
