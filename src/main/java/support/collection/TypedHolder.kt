/*
 * A mutable box for one nullable value, which stays null until something assigns it.
 */
package support.collection

/** A holder of one value of type [T] (HttpClientProvider only creates one). */
class TypedHolder<T> {
    var value: T? = null
}
