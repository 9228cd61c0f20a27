package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A mutable state flow, as GalleryViewModel reads its store's state and BlockInvoker holds a layout's state. */
typealias StateHolder = MutableStateFlow<Any?>
