/*
 * A single-method callback with no return value; implementers receive the flag and code exactly as
 * passed.
 */
package app.connection.listener

/** Told of each change of a connection's state: which connection ([event]) and its state code ([value]). */
interface StateListener {
    fun onStateChanged(event: Boolean, value: Int)
}
