package unnamed;

import android.content.Context;
import android.util.Log;

/** Stand-in for androidx.profileinstaller's ProfileVerifier: logs whether a profile was just written. */
public final class be3 {
    private be3() {
    }

    public static void c(Context context, boolean written) {
        Log.d("ProfileInstaller", "profile written for " + context.getPackageName() + ": " + written);
    }
}
