package unnamed;

import androidx.fragment.app.Fragment;

/** A fragment strict mode violation by fragment. */
public class StrictViolation extends RuntimeException {
    public final Fragment fragment;

    public StrictViolation(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
