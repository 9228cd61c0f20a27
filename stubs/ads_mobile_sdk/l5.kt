package ads_mobile_sdk

import com.google.gson.JsonElement
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stand-in for a GMA SDK task reading one JSON element with its handler. */
class l5(private val item: JsonElement, private val handler: w8, cont: Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = handler.a(item)
}
