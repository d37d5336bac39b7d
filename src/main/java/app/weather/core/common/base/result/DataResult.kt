/*
 * A three-state result; only SuccessResult overrides data, so reading data on the loading or error
 * state gives null.
 */
package app.weather.core.common.base.result

/** A forecast's state: loading, the data, or an error message. */
sealed class DataResult<out T> {
    open val data: T? get() = null

    class LoadingResult : DataResult<Nothing>()

    class SuccessResult<out T>(override val data: T) : DataResult<T>()

    class ErrorResult(val message: String) : DataResult<Nothing>()
}
