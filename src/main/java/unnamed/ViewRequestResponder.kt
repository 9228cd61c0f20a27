package unnamed

/** Answers bring-into-view requests of children by scrolling [contentNode]. */
class ViewRequestResponder(@JvmField val contentNode: ScrollableContentNode)
