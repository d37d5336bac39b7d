/*
 * Either a DataResult holding the value or an ErrorResult holding only a message, and the flags
 * test which subclass it is. A DataResult with null data still counts as a success, but hasData is
 * false.
 */
package app.network.result

/** The result of a repository call: the data, or an error message. */
sealed class CacheValue<out T> {
    abstract val data: T?

    val isSuccess: Boolean get() = this is DataResult

    val isFailure: Boolean get() = this is ErrorResult

    val hasData: Boolean get() = data != null

    class DataResult<out T>(override val data: T) : CacheValue<T>() {
        override fun toString(): String = "DataResult($data)"
    }

    class ErrorResult(val message: String?) : CacheValue<Nothing>() {
        override val data: Nothing? get() = null

        override fun toString(): String = "ErrorResult($message)"
    }
}
