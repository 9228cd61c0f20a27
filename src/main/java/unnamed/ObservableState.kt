package unnamed

/** A readable state value. */
fun interface ObservableState {
    fun getValue(): Any?
}
