/*
 * Its one method returns T?, so every caller has to handle the case where no value comes back.
 */
package lib.net.core.call

/** Produces a value on request, or null when there is none. */
interface Call<T> {
    fun get(): T?
}
