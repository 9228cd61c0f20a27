package unnamed

/** Where a pager is scrolled: its page state. */
class PagerScrollPosition(val pageState: Any)
