package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The user's coins, kept in SharedPreferences: a total and the coins held by reservations of running
 * renders. A held reservation is committed (spent) or released (returned) once; either on a key that is
 * no longer held does nothing.
 */
class CreditLedger(private val prefs: SharedPreferences) {
    class LedgerState(var total: Int, val held: MutableMap<String, Int>) {
        val reservedKeys: Set<String> get() = held.keys

        fun available(): Int = total - held.values.sum()

        fun reserve(key: String, cost: Int): ReserveResult = when {
            key.isBlank() || cost < 0 -> ReserveFailed
            key in held -> AlreadyReserved
            available() < cost -> InsufficientCredits(available(), cost)
            else -> {
                held[key] = cost
                Reserved
            }
        }

        fun release(key: String) {
            held.remove(key)
        }

        fun commit(key: String) {
            total -= held.remove(key) ?: return
        }
    }

    inner class Store {
        val lock = Any()

        fun snapshot(): LedgerState = LedgerState(state.total, LinkedHashMap(state.held))
    }

    val store = Store()
    private val state = LedgerState(
        prefs.getInt("total", 0),
        prefs.getStringSet("held", emptySet())!!.associateTo(LinkedHashMap()) { it.substringAfter('|') to it.substringBefore('|').toInt() },
    )
    val balance = MutableStateFlow(store.snapshot())

    /** Runs [block] on the ledger under its lock, then stores the ledger and publishes the new balance. */
    fun <T> mutate(block: (LedgerState) -> T): T = synchronized(store.lock) {
        val result = block(state)
        prefs.edit()
            .putInt("total", state.total)
            .putStringSet("held", state.held.map { (key, cost) -> "$cost|$key" }.toSet())
            .apply()
        balance.value = store.snapshot()
        result
    }

    /** Adds earned coins (a rewarded ad). */
    fun add(amount: Int) = mutate { it.total += amount }

    /** Gives the config's starting coins once per install. */
    fun grantInitial(amount: Int) = synchronized(store.lock) {
        if (!prefs.getBoolean("initial_granted", false)) {
            prefs.edit().putBoolean("initial_granted", true).apply()
            add(amount)
        }
    }

    companion object {
        @JvmStatic
        fun keyFor(id: String): String = "reservation:$id"
    }
}
