/*
 * Generic Gson envelope that wraps a payload of type T with a code, message and timestamp. Callers
 * check getIsSuccess and getHasData before reading data.
 */
package app.network.model

import com.google.gson.annotations.SerializedName as ConfigKey

class ResponseWrap<T> {
    @ConfigKey("code")
    private var code = 0

    @ConfigKey("message")
    private var message = ""

    @ConfigKey("timestamp")
    private var timestamp = ""

    @ConfigKey("data")
    var data: T? = null
        private set

    fun getIsSuccess(): Boolean {
        // Only code 200 counts as success. The default 0, used when the field is absent, reads as
        // failure.
        return code == 200
    }

    fun getHasData(): Boolean {
        return data != null
    }

    override fun toString(): String {
        return "ResponseWrap(code=$code, message='$message', data=$data)"
    }
}
