package unnamed

// The sort key of the list: the default option comes first.
object CareerSuggestionFactory : (Any?) -> Any? {
    override fun invoke(option: Any?): Any? = !(option as CareerOption).isDefault
}
