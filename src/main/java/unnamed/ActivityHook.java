package unnamed;

import android.app.Activity;

/** A splash-screen install on an activity: switches it to its post-splash theme. */
public abstract class ActivityHook {
    public final Activity activity;

    protected ActivityHook(Activity activity) {
        this.activity = activity;
    }

    public abstract void switchToMainTheme();
}
