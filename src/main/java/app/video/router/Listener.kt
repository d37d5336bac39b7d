/*
 * Callback carrying a single argument-less onEvent notification.
 */
package app.video.router

interface Listener {
    fun onEvent()
}
