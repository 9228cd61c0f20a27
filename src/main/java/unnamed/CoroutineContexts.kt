package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

object CoroutineContexts {
    suspend fun runWithin(context: CoroutineContext, body: FlingBody): Any = withContext(context) { body.run() }
}
