// Stand-in for Compose's animation-scale content observer (obfuscated): each change signals the channel.
package unnamed

import android.database.ContentObserver

class sm0(@JvmField val channel: h00) : ContentObserver(null) {
    override fun onChange(selfChange: Boolean) {
        channel.trySend(Unit)
    }
}
