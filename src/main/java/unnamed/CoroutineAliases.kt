package unnamed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

// Renamed copies of kotlinx.coroutines types, pointed at the served ones.
typealias JobHandle = Job
typealias Disposable = DisposableHandle
typealias AtomicStateFlow = MutableStateFlow<Any?>
typealias ChannelClosedException = ClosedSendChannelException
typealias UpstreamFlow = Flow<Any?>
typealias ValueCollector = FlowCollector<Any?>
typealias FlowProducerScope = ProducerScope<Any?>
typealias ProducerCoroutine = ProducerScope<Any?>

/** A `suspend (handler) -> Unit` block, seen as the Function2 it compiles to. */
typealias SuspendAction = (Any?, Any?) -> Any?

/** Compose state reads, all seen as [ObservableState]. */
typealias SnapshotStateHolder = ObservableState
typealias StateSource = ObservableState

/** Gives the bounds of a child's area to show, or null when it has none. */
typealias BoundsProvider = () -> Bounds?
typealias DragEventScope = MutationScope
