package unnamed;

import android.app.Activity;
import android.view.View;

/** A splash-screen install on an activity: switches it to its post-splash theme; splashView is the system's splash. */
public abstract class ActivityHook {
    public final Activity activity;
    public View splashView;

    protected ActivityHook(Activity activity) {
        this.activity = activity;
    }

    public abstract void switchToMainTheme();
}
