/*
 * Gives read-only access to the fields of an AdSettings instance, turning each null into an empty
 * string so callers never have to handle null, and renders all nine values as one line of text.
 * Each getter reads source again on every access, so the result reflects whatever source holds at
 * call time.
 */
package ads.config.model

import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder

class ParamAccessor(val source: AdSettings) {
    val appId
        get() = source.appId ?: ""

    val relatedMsg
        get() = source.relatedMsg ?: ""

    val secondaryCode
        get() = source.secondaryCode ?: ""

    val code
        get() = source.code ?: ""

    val appKey
        get() = source.appKey ?: ""

    val secondaryAppId
        get() = source.secondaryAppId ?: ""


    val videoBase
        get() = source.videoBase ?: ""

    val videoBack
        get() = source.videoBack ?: ""

    val listMsg
        get() = source.listMsg ?: ""

    /**
     * Builds the text by alternating decoded labels with the null-safe values, so an unset field
     * appears as nothing rather than as the word null.
     */
    override fun toString(): String {
        return ByteStringDecoder.decode(byteArrayOf(), 23) + appId +
                StringDecoder.decode(byteArrayOf(), 221) + code +
                ByteStringDecoder.decode(byteArrayOf(), 216) + appKey +
                ByteStringDecoder.decode(byteArrayOf(), 162) + listMsg + "," +
                StringDecoder.decode(byteArrayOf(), 241) + secondaryAppId +
                StringDecoder.decode(byteArrayOf(), 147) + secondaryCode + "," +
                ByteStringDecoder.decode(byteArrayOf(), 193) + videoBack +
                ByteStringDecoder.decode(byteArrayOf(), 180) + videoBase +
                StringDecoder.decode(byteArrayOf(), 49) + relatedMsg + ")"
    }


}
