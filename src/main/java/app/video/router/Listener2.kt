/*
 * A single no-argument callback; implementers begin their work when onEvent is called.
 */
package app.video.router

/** A part that starts its work when told (Battery's receivers, KL's settings). */
interface Listener2 {
    fun onEvent()
}
