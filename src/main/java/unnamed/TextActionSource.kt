package unnamed

/** What adds text actions to a context menu. */
interface TextActionSource
