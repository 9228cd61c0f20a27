package unnamed;

import androidx.fragment.app.Fragment;

/** A fragment added again after it was removed. */
public final class ReuseViolation extends StrictViolation {
    public ReuseViolation(Fragment fragment, String message) {
        super(fragment, message);
    }
}
