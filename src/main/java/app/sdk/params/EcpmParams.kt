/*
 * Adds an ecpm value, as a string, to the timestamped base request fields.
 */
package app.sdk.params

import com.google.gson.annotations.SerializedName

/**
 * ECPM请求参数
 */
class EcpmParams : TimestampParams() {

    @SerializedName("ecpm")
    var ecpm: String = ""

}
