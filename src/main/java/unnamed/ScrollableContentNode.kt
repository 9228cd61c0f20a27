package unnamed

/**
 * A scrolling container's viewport and its queue of bring-into-view requests. The queue runs
 * from the largest area (index 0) to the most specific one; [startAnimation] scrolls to each in
 * turn and resumes its waiter.
 */
class ScrollableContentNode(@JvmField var viewport: Bounds) {
    @JvmField val requestQueue = RequestQueue()
    @JvmField var isAnimating = false

    class RequestQueue {
        @JvmField val requests = Requests()
    }

    class Requests {
        @JvmField var content: Array<Any?> = arrayOfNulls(16)
        @JvmField var size = 0

        fun add(index: Int, element: Any?) {
            if (size == content.size) content = content.copyOf(size * 2)
            System.arraycopy(content, index, content, index + 1, size - index)
            content[index] = element
            size++
        }

        fun remove(element: Any?) {
            val index = content.indexOf(element)
            if (index < 0 || index >= size) return
            System.arraycopy(content, index + 1, content, index, size - index - 1)
            content[--size] = null
        }
    }

    fun startAnimation(delayNanos: Long) {
        isAnimating = true
        try {
            val requests = requestQueue.requests
            while (requests.size > 0) {
                val request = requests.content[requests.size - 1] as ViewRequest
                requests.remove(request)
                request.currentBounds()?.let(::scrollToShow)
                request.continuation.resumeWith(Result.success(Unit))
            }
        } finally {
            isAnimating = false
        }
    }

    private fun scrollToShow(bounds: Bounds) {
        val view = viewport
        val dx = if (bounds.left < view.left) bounds.left - view.left else maxOf(0f, bounds.right - view.right)
        val dy = if (bounds.top < view.top) bounds.top - view.top else maxOf(0f, bounds.bottom - view.bottom)
        viewport = Bounds(view.left + dx, view.top + dy, view.right + dx, view.bottom + dy)
    }

    companion object {
        /** Whether [bounds] lies inside the node's viewport; the offset and size arguments are defaulted ([defaults]). */
        @JvmStatic
        fun isFullyVisible(node: ScrollableContentNode, bounds: Bounds, offset: Long, size: Long, defaults: Int): Boolean =
            node.viewport.contains(bounds)
    }
}
