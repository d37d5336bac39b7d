/*
 * Maps JSON keys to fields through Gson's SerializedName, imported as ConfigKey. Only code,
 * message and videoDaily can be read from outside, and none can be assigned there.
 */
package app.reward.model

import com.google.gson.annotations.SerializedName as ConfigKey

class ApiResponse2 {
    @ConfigKey("code")
    var code: Int = 0
        private set

    @ConfigKey("message")
    var message: String? = ""
        private set

    @ConfigKey("data")
    private var data: List<Any>? = null

    @ConfigKey("videoDaily")
    var videoDaily: String? = null
        private set

    @ConfigKey("res")
    private var resultCode:Int = 0

    @ConfigKey("timestamp")
    private var timestamp: String? = null

}
