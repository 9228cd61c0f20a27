package unnamed

// The sort key of the list: the default option comes first.
object RatioOptionFactory : (Any?) -> Any? {
    override fun invoke(option: Any?): Any? = !(option as RatioOption).isDefault
}
