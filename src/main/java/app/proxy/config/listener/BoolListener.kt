/*
 * Listener interface that is notified of a boolean state through onToggle.
 */
package app.proxy.config.listener

interface BoolListener {
    fun onToggle(enabled: Boolean)
}
