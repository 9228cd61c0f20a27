package unnamed

import kotlinx.coroutines.DisposableHandle

/** Removes a listener from its directory's watcher; the last one out stops the watching. */
class WatchRegistration(kind: Int, private val path: String, private val listener: (String?) -> Unit) : DisposableHandle {
    override fun dispose() {
        synchronized(DirectoryWatcher.lock) {
            val watcher = DirectoryWatcher.watchers[path] ?: return
            watcher.listeners.remove(listener)
            if (watcher.listeners.isEmpty()) {
                DirectoryWatcher.watchers.remove(path)
                watcher.stopWatching()
            }
        }
    }
}
