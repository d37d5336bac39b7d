/*
 * A sealed type lets callers branch exhaustively on a page's state. Only ErrorResult carries no
 * value, so its value is null and typed Nothing?, which lets it fit any CacheValue<T>.
 */
package app.common.base.core.lib.state

/**
 * A web page's state value: a final value (DataResult), a value on the way (SuccessResult), or an
 * error with its message and whether the page still finished.
 */
sealed class CacheValue<out T> {
    abstract val value: T?

    class DataResult<out T>(override val value: T) : CacheValue<T>()

    class SuccessResult<out T>(override val value: T) : CacheValue<T>()

    class ErrorResult(val message: String, val finished: Boolean = false) : CacheValue<Nothing>() {
        override val value: Nothing? get() = null
    }
}
