package unnamed;

import android.util.Log;

/** Stand-in for Play Core's logger (Play Core is not served here): info lines under the tag "PlayCore". */
public final class PlayLogger {
    private final String prefix;

    public PlayLogger(String prefix) {
        this.prefix = prefix;
    }

    public void info(String message) {
        Log.i("PlayCore", prefix + " : " + message);
    }
}
