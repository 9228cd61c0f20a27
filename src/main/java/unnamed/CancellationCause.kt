package unnamed

import java.util.concurrent.CancellationException

/** Why a remembered coroutine scope was cancelled: it left the composition. */
class CancellationCause(kind: Int) : CancellationException("The coroutine scope left the composition")
