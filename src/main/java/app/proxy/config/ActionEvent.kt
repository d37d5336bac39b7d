/*
 * Models one action record mapped from JSON keys, with defaults for absent values, and offers an
 * integer view and boolean checks of its fields. As a data class, its equality, hashCode and copy
 * cover all four constructor properties, while toString is replaced with a labelled format.
 */
package app.proxy.config

import com.google.gson.annotations.SerializedName
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder

data class ActionEvent(
    @SerializedName(value = "atCtr")
    val atCounter: String? = null,
    @SerializedName(value = "atTime")
    val atTime: Long = 0L,
    @SerializedName(value = "reportCtr")
    val reportCounter: String? = ByteStringDecoder.decode(byteArrayOf(), 129),
    @SerializedName(value = "actType")
    val actionType: String = ByteStringDecoder.decode(byteArrayOf(), 20)
) {
    /**
     * Parses actionType as an integer and falls back to 0 on any exception, so "3" gives 3 while
     * "x" or "" gives 0.
     */
    val actionTypeInt: Int
        get() {
            return try {
                actionType.toInt()
            } catch (ignored: Exception) {
                0
            }
        }

    fun hasAtCounter(): Boolean {
        return atCounter == ByteStringDecoder.decode(byteArrayOf(), 17)
    }

    fun hasReportCounter(): Boolean {
        return reportCounter == ByteStringDecoder.decode(byteArrayOf(), 4)
    }

    /**
     * Concatenates decoded labels with the raw values, so a null counter prints as the text null.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 252) + atCounter +
                StringDecoder.decode(byteArrayOf(), 244) + atTime +
                ByteStringDecoder.decode(byteArrayOf(), 64) + reportCounter +
                StringDecoder.decode(byteArrayOf(), 75) + actionType +
                StringDecoder.decode(byteArrayOf(), 136)
    }
}
