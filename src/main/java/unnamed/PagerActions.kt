package unnamed

import kotlinx.coroutines.sync.withLock

object PagerActions {
    /** Runs block as the pager's one scroll, after any scroll in progress. */
    suspend fun scroll(state: PagerModel, priority: Priority, block: ScrollBlock) {
        state.scrollMutex.withLock { block.run() }
    }

    /** Scrolls the pager to page, within its pages. */
    suspend fun animateScrollToPage(state: PagerModel, page: Int) {
        state.scrollMutex.withLock {
            (state.scrollPosition.pageState as PageIndexState).page = page.coerceIn(0, maxOf(state.pageCount() - 1, 0))
        }
    }
}
