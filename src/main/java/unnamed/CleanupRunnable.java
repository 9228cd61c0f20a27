/*
 * Runs one deferred action on a stored target, chosen by action: action 0 calls or schedules a()
 * on a wl3, 1 disconnects an HttpURLConnection, 2 calls a() on a wl3, and any other value calls
 * d() on a yn3.
 */
package unnamed;

import java.net.HttpURLConnection;

public final class CleanupRunnable implements Runnable {
    public final int action;
    public final Object target;

    public CleanupRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                // The wl3 comes from task.a. A positive task.e defers a() by handing loader.e.a a
                // new action-2 runnable, while zero or a negative value calls a() at once.
                ads_mobile_sdk.mk2 task = (ads_mobile_sdk.mk2) target;
                ads_mobile_sdk.wl3 loader = (ads_mobile_sdk.wl3) task.a.get();
                long delay = task.e;
                if (delay > 0) {
                    loader.e.a(delay, new CleanupRunnable(loader, 2));
                    return;
                } else {
                    loader.a();
                    return;
                }
            case 1:
                ((HttpURLConnection) target).disconnect();
                return;
            case 2:
                ((ads_mobile_sdk.wl3) target).a();
                return;
            default:
                ((ads_mobile_sdk.yn3) target).d();
                return;
        }
    }
}
