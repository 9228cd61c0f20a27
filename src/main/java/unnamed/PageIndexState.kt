package unnamed

/** The page a pager shows. */
class PageIndexState {
    var page = 0

    fun current() = page
}
