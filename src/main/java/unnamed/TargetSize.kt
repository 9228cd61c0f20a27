package unnamed

/** The size an image is decoded for; a side is a [PixelSize] or undefined (any other value). */
class TargetSize(val width: Any?, val height: Any?)
