/*
 * Owns a Handler bound to the main looper, so work posted through it runs on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerOwner {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
