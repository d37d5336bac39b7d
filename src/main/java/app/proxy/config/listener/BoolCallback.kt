/*
 * Single-method listener that receives an on/off state through onToggle.
 */
package app.proxy.config.listener

interface BoolCallback {
    fun onToggle(enabled: Boolean)
}
