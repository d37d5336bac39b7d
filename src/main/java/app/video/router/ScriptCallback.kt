/*
 * Receives script messages, either bare or with string key-value parameters.
 */
package app.video.router

interface ScriptCallback {
    fun onMessage(message: String)
    fun onMessageWithParams(message: String, params: Map<String, String>)
}
