package unnamed

/** A one-dimensional animation vector. */
class FloatBox(@JvmField var value: Float) : SeekTarget
