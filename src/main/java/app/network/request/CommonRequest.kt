/*
 * Holds the shared request fields privately and offers only setters, so they are filled one by one
 * before sending. Every field starts as an empty string, and subclasses add their own fields the
 * same way.
 */
package app.network.request

/** The fields every coins-server request carries (sent as JSON, then encrypted). */
open class CommonRequest {
    private var appId: String = ""
    private var lsn: String = ""
    private var projectId: String = ""
    private var deviceId: String = ""
    private var channel: String = ""
    private var timestamp: String = ""

    fun setAppId(value: String) { appId = value }
    fun setLsn(value: String) { lsn = value }
    fun setProjectId(value: String) { projectId = value }
    fun setDeviceId(value: String) { deviceId = value }
    fun setChannel(value: String) { channel = value }
    fun setTimestamp(value: String) { timestamp = value }
}
