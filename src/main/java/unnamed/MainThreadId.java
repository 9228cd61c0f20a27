/*
 * Resolves once, at class load, the id of the main Looper's thread; if that lookup throws an
 * Exception the id is -1.
 */
package unnamed;

import android.os.Looper;

public abstract class MainThreadId {
    public static final long mainThreadId;

    static {
        long j;
        try {
            Looper mainLooper = Looper.getMainLooper();
            mainLooper.getClass();
            Thread thread = mainLooper.getThread();
            thread.getClass();
            j = thread.getId();
        } catch (Exception ignored) {
            j = -1;
        }

        mainThreadId = j;
    }
}
