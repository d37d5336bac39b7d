/*
 * Holds a user's profile read from JSON whose keys are named by the SerializedName annotations,
 * with defaults for each field, and reports whether the profile has what a session needs.
 */
package app.api.model

import app.util.text.codec.strings.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * With every default, userId and apiToken are empty, so isValid returns false.
 */
data class UserProfile(
    @SerializedName("redTicket") val redTicket: Int = 0,
    @SerializedName("apiToken") val apiToken: String = "",
    @SerializedName("isNew") private val isNew: String = "",
    @SerializedName("userid") val userId: String = "",
    @SerializedName("openid") var openId: String? = "",
    @SerializedName("nickName") var nickName: String = "",
    @SerializedName("head") var head: String = "",
    @SerializedName("userType") private val userType: String = StringDecoder.decode(byteArrayOf(), 117)
) {

    fun isValid(): Boolean {
        // Both must be non-empty; userId "42" with an empty apiToken gives false.
        return userId.isNotEmpty() && apiToken.isNotEmpty()
    }

    // The server's isNew flag is compared against an encoded marker value.
    fun isNewUser(): Boolean = isNew == StringDecoder.decode(byteArrayOf(), 233)
}
