/*
 * Single-method listener that is signalled through onReady, with no arguments.
 */
package app.base.callback

interface ReadyCallback {
    fun onReady()
}
