package ads_mobile_sdk

import android.database.sqlite.SQLiteDatabase

/** Stand-in for the GMA SDK's offline ping store; a(store, db) would recount the pings still waiting (nothing reads the count here). */
class j42 {
    companion object {
        @JvmStatic fun a(store: j42, db: SQLiteDatabase) {}
    }
}
