/*
 * Reports fragment strict-mode violations: a reuse report builds a violation naming the fragment
 * and its previous id, logs it, then looks up a policy.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.Fragment;

public abstract class FragmentStrictModeHelper {
    public static final StrictPolicy defaultPolicy = StrictPolicy.DEFAULT;

    /**
     * Walks up through the fragment's parents, reading each added fragment's manager, and every
     * walk ends by returning the default policy.
     */
    public static StrictPolicy findPolicy(Fragment fragment) {
        while (fragment != null) {
            if (fragment.isAdded()) {
                fragment.getFragmentManager().getClass();
            }
            fragment = fragment.getParentFragment();
        }
        return defaultPolicy;
    }

    public static void logViolation(StrictViolation violation) {
        // Logs only when the registry allows level 3, Android's DEBUG, passing the violation as
        // the throwable.
        if (FragmentRegistry.isLoggingEnabled(3)) {
            Log.d("FragmentManager", "StrictMode violation in " + violation.fragment.getClass().getName(), violation);
        }
    }

    public static final void reportFragmentReuse(Fragment fragment, String previousFragmentId) {
        ReuseViolation violation = new ReuseViolation(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId);
        logViolation(violation);
        findPolicy(fragment).getClass();
    }
}
