package unnamed

import android.os.FileObserver
import java.util.concurrent.CopyOnWriteArraySet

/** Watches one directory and tells every listener the name of each file written or moved in it. */
@Suppress("DEPRECATION")
class DirectoryWatcher(path: String) : FileObserver(path, MOVED_TO or CLOSE_WRITE) {
    @JvmField val listeners = CopyOnWriteArraySet<(String?) -> Unit>()

    override fun onEvent(event: Int, path: String?) {
        for (listener in listeners) listener(path)
    }

    companion object {
        @JvmField val lock = Any()
        @JvmField val watchers = HashMap<String, DirectoryWatcher>()
    }
}
