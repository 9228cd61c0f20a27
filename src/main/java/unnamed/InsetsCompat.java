package unnamed;

import android.os.Build;

/** The platform version window insets are handled for. */
public final class InsetsCompat {
    public static final int version = Build.VERSION.SDK_INT;

    private InsetsCompat() {
    }
}
