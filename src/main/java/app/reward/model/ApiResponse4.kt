/*
 * Generic Gson envelope: data holds the payload of type T, code and res default to 0, and private
 * setters leave only deserialization to fill them.
 */
package app.reward.model

import com.google.gson.annotations.SerializedName

/**
 * Generic API response structure
 */
class ApiResponse4<T> {
    @SerializedName("data")
    var data: T? = null
        private set

    @SerializedName("code")
    var code: Int = 0
        private set

    @SerializedName("timestamp")
    private var timestamp: String? = null

    @SerializedName("res")
    var result: Int = 0
        private set

    @SerializedName("message")
    var message: String = ""
        private set
}
