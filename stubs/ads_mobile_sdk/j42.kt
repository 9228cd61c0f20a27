package ads_mobile_sdk

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase

/** Stand-in for the GMA SDK's offline ping store; a(store, db) recounts the pings still waiting. */
class j42 {
    @JvmField var waiting = 0L

    companion object {
        @JvmStatic fun a(store: j42, db: SQLiteDatabase) {
            store.waiting = DatabaseUtils.queryNumEntries(db, "offline_buffered_pings", "event_state = 0")
        }
    }
}
