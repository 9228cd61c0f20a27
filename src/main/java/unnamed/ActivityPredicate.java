package unnamed;

import android.app.Activity;

/** A test on an activity and a permission, e.g. whether to show the permission's rationale. */
public interface ActivityPredicate {
    boolean test(Activity activity, String permission);
}
