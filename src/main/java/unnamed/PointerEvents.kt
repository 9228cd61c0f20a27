package unnamed

object PointerEvents {
    /** The pointer is up in the event, or not in it. */
    @JvmStatic
    fun isPointerUp(event: ResultList, id: Long) = event.changes.firstOrNull { it.id == id }?.pressed != true
}
