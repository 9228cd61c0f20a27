package unnamed

/** A value that can be read and replaced. */
interface ValueHolder {
    var value: Any?
}
