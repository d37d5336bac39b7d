/*
 * Holds a value or an error and is built only through of or failed. isSuccess checks the value, so
 * of(null) with a nullable T counts as failed with a null error.
 */
package title.subtitle.subtitle.AdSlot2

/** The result of making a fragment: the fragment, or why it could not be made. */
class FragmentFuture<T> private constructor(val value: T?, val error: Throwable?) {
    val isSuccess: Boolean get() = value != null

    companion object {
        fun <T> of(value: T): FragmentFuture<T> = FragmentFuture(value, null)

        fun <T> failed(error: Throwable): FragmentFuture<T> = FragmentFuture(null, error)
    }
}
