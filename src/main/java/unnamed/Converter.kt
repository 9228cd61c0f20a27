package unnamed

/** A converter of one kind, with its parameter. */
class Converter(@JvmField val kind: Int, @JvmField val param: ConverterParam)
