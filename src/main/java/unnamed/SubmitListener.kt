package unnamed

/** Told when a render's submission actually starts. */
fun interface SubmitListener {
    fun onSubmit()
}
