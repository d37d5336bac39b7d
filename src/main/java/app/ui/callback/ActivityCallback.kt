/*
 * Declares one method, onClick, which receives a Boolean named closed.
 */
package app.ui.callback

/** An activity that wants to hear when an ad it launched is clicked. */
interface ActivityCallback {
    fun onClick(closed: Boolean)
}
