package unnamed

import java.util.function.LongConsumer

/** Hands a long value on to its target. */
class ValueForwarder(@JvmField val target: LongConsumer)
