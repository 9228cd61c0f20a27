package unnamed

/** The body of a scroll; kind 2 scrolls nothing, which only stops a scroll in progress. */
class ScrollBlock(kind: Int, defaults: Int, completion: Any?) {
    suspend fun run() {}
}
