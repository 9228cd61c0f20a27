/*
 * Short aliases for a flow of nullable values and its collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

typealias ValueStream = Flow<Any?>

typealias StreamCollector = FlowCollector<Any?>
