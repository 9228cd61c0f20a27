package unnamed

/** A node that drags along [orientation]; [onDragStopped] is a `suspend CoroutineScope.(Float) -> Unit` block. */
class DraggableNode(@JvmField val orientation: Axis, @JvmField val onDragStopped: (Any?, Any?, Any?) -> Any?)
