package unnamed

/** Reads a state source. */
class SourceReader(private val source: ObservableState, kind: Int) : () -> Any? {
    override fun invoke(): Any? = source.getValue()
}
