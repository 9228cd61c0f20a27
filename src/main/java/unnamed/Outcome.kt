package unnamed

/** The result of a backend call: a value, or the error that stopped it. */
sealed class Outcome<out T> {
    data class Success<out T>(val value: T) : Outcome<T>()

    data class Failure(val error: NetworkError) : Outcome<Nothing>()

    fun isSuccessful(): Boolean = this is Success
}
