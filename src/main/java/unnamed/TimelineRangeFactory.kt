package unnamed

// The sort key of the list: the default option comes first.
object TimelineRangeFactory : (Any?) -> Any? {
    override fun invoke(option: Any?): Any? = !(option as TimelineRange).isDefault
}
