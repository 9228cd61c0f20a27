package unnamed

import kotlinx.coroutines.sync.Mutex

/** A pager's state: how many pages it has and where it is scrolled; scrolls run one at a time. */
class PagerModel(private val count: Int) {
    val scrollPosition = PagerScrollPosition(PageIndexState())
    val scrollMutex = Mutex()

    fun pageCount() = count
}
