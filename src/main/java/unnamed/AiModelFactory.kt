package unnamed

// The sort key of the list: the default option comes first.
object AiModelFactory : (Any?) -> Any? {
    override fun invoke(option: Any?): Any? = !(option as ModelOption).isDefault
}
