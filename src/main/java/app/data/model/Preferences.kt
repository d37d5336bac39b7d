/*
 * Plain holder of thirteen mutable String settings, all defaulting to empty; versionCode is text
 * too, and with no equals override instances compare by identity.
 */
package app.data.model

class Preferences {
    var appId: String = ""
    var appKey: String = ""
    var channel: String = ""
    var projectId: String = ""
    var packageName: String = ""
    var versionName: String = ""
    var versionCode: String = ""
    var deviceId: String = ""
    var locale: String = ""
    var endpoint: String = ""
    var token: String = ""
    var region: String = ""
    var userName: String = ""
}
