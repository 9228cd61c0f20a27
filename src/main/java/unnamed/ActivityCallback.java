package unnamed;

import android.app.Activity;
import android.content.Intent;

/** Starts intents from an activity; kind 2 opens the share sheet for a share intent. */
public final class ActivityCallback implements IntentLauncher {
    public final Activity activity;
    public final int kind;

    public ActivityCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void invoke(Intent intent) {
        activity.startActivity(kind == 2 ? Intent.createChooser(intent, null) : intent);
    }
}
