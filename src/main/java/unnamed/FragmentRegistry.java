package unnamed;

import android.util.Log;

/** Logging switches of the fragment manager. */
public final class FragmentRegistry {
    private FragmentRegistry() {}

    /** Whether the fragment manager logs at level (android.util.Log's levels). */
    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
