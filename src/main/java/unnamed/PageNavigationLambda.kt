/*
 * Runs one of three pager moves chosen by index. 0 animates to the previous page and 1 to the next
 * page. Any other index runs a scroll block at default priority.
 */
package unnamed

class PageNavigationLambda(val state: PagerModel, val index: Int) {
    suspend operator fun invoke() {
        when (index) {
            0 -> attemptBack()
            1 -> attemptForward()
            else -> attemptReset()
        }
    }

    private suspend fun attemptBack() {
        val position = state.scrollPosition
        // Nothing happens when already on page 0.
        if ((position.pageState as PageIndexState).current() - 1 < 0) return
        PagerActions.animateScrollToPage(state, (position.pageState as PageIndexState).current() - 1)
    }

    private suspend fun attemptForward() {
        val position = state.scrollPosition
        // Nothing happens on the last page: with current 4 and pageCount 5, 4 + 1 >= 5.
        if ((position.pageState as PageIndexState).current() + 1 >= state.pageCount()) return
        PagerActions.animateScrollToPage(state, (position.pageState as PageIndexState).current() + 1)
    }

    private suspend fun attemptReset() {
        PagerActions.scroll(state, Priority.Default, ScrollBlock(2, 1, null))
    }
}
