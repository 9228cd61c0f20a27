package ads_mobile_sdk

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stand-in for a GMA SDK lifecycle event of one kind, delivered to one registered listener (a (key, kind) callback). */
class ha(private val key: String, private val value: Any?, cont: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (value as? (String, Int) -> Unit)?.invoke(key, kind)
    }
}
