/*
 * Gson-serializable message bean whose JSON keys map through @SerializedName onto nullable
 * underscore-prefixed backing fields. The public read-only properties expose those fields as
 * non-null strings. Text, icon and button getters fall back to an empty string when the JSON holds
 * null. The two cleaning texts fall back to decoded default strings, and the companion holds
 * category constants to compare with cateType.
 */
package com.tz.gg.appproxy.config.bean

import java.io.Serializable
import com.google.gson.annotations.SerializedName
import app.util.text.codec.strings.StringDecoder as StringCodec
import app.text.decrypt.StringDecryptor

class WinMsg : Serializable {
    @SerializedName("msgId")
    var id: String = ""

    @SerializedName("msgType")
    var cateType = ""

    @SerializedName("icon1")
    var _icon1Uri: String? = ""

    @SerializedName("text1")
    var _text1: String? = ""

    @SerializedName("icon2")
    var _icon2Uri: String? = ""

    @SerializedName("text2")
    var _text2: String? = ""

    @SerializedName("loadingMsg")
    var _cleaningText: String? = null

    /**
     * Decoded when the object is built, so this default stays unless the JSON supplies per.
     */
    @SerializedName("per")
    var percent = StringCodec.decode(byteArrayOf(), 132)

    @SerializedName("finshMsg")
    var _cleanAfterText: String? = null

    @SerializedName("btnText")
    var _btnText1: String? = ""

    val icon1Uri: String
        get() = _icon1Uri ?: ""

    val text1: String
        get() = _text1 ?: ""

    val icon2Uri: String
        get() = _icon2Uri ?: ""

    val text2: String
        get() = _text2 ?: ""

    val btnText1: String
        get() = _btnText1 ?: ""

    /**
     * Falls back only when loadingMsg is absent or null, and it decodes again on every read.
     */
    val cleaningText: String
        get() = _cleaningText ?: StringCodec.decode(byteArrayOf(), 149)

    val cleanAfterText: String
        get() = _cleanAfterText ?: StringCodec.decode(byteArrayOf(), 121)

    companion object {
        private val CATE_UNLOCK = StringDecryptor.unlockCategory()

        val CATE_HOME = StringCodec.decode(byteArrayOf(), 210)
    }
}
