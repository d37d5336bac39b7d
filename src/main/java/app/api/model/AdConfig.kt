/*
 * Holds an ad setup whose fields are bound by Gson to the JSON keys named in their SerializedName
 * annotations; values not passed to the constructor fall back to empty text or zero. Equality and
 * hashing both cover all five fields, so two instances match only when every value matches.
 */
package app.api.model

import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder
import com.google.gson.annotations.SerializedName as oOoOO00O

class AdConfig(
    @field:oOoOO00O("channel") private val channel: String = "",
    @field:oOoOO00O("appid") private val appId: String = "",
    @field:oOoOO00O("video") val video: Int = 0,
    @field:oOoOO00O("plaque") val plaque: Int = 0,
    @field:oOoOO00O("splash") val splash: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdConfig) return false

        if (channel != other.channel) return false
        if (appId != other.appId) return false
        if (video != other.video) return false
        if (plaque != other.plaque) return false
        if (splash != other.splash) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same five fields that equals compares with the 31 multiplier, so equal objects
        // get equal hashes; the Int counts join the fold as they are.
        var result = channel.hashCode()
        result = 31 * result + appId.hashCode()
        result = 31 * result + video
        result = 31 * result + plaque
        result = 31 * result + splash
        return result
    }

    override fun toString(): String {
        // Joins each field, in declaration order, with the text returned by the decoder calls
        // around it.
        return StringDecoder.decode(byteArrayOf(), 115) + channel +
                ByteStringDecoder.decode(byteArrayOf(), 239) + appId +
                StringDecoder.decode(byteArrayOf(), 247) + video +
                ByteStringDecoder.decode(byteArrayOf(), 97) + plaque +
                StringDecoder.decode(byteArrayOf(), 226) + splash +
                ByteStringDecoder.decode(byteArrayOf(), 3)
    }
}
