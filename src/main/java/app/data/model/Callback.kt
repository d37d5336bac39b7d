/*
 * A two-value callback usable as a lambda; bind simply forwards to onResult.
 */
package app.data.model

/** Receives a pair of values. */
fun interface Callback<A, B> {
    fun onResult(first: A, second: B)

    /** Hands a view group and its views to the receiver (the same as [onResult]). */
    fun bind(first: A, second: B) = onResult(first, second)
}
