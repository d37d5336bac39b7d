/*
 * Holds ad SDK settings that Gson fills from JSON: network slot objects, an SDK type, app ids,
 * codes and message strings, with two fields named through AltName instead. The news-ad options
 * arrive as strings. Getters parse them as integers and fall back to fixed defaults, so a missing
 * or malformed value never throws.
 */
package ads.config.model

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.config.AppConfig2
import com.google.gson.annotations.SerializedName as oOoOO00O

class AdSettings {
    companion object {
        init {
            // Decoded strings are not used
            StringDecoder.decode(byteArrayOf(), 32)
            StringDecoder.decode(byteArrayOf(), 91)
            StringDecoder2.decode(byteArrayOf(), 198)
        }
    }

    @oOoOO00O("baidu")
    var baiduSlot: AppConfig2.AppIdValue? = null
        private set

    @oOoOO00O("tt")
    var ttSlot: AppConfig2.AppIdKey? = null
        private set

    @oOoOO00O("sdkType")
    var sdkType: String = ""

    @oOoOO00O("useNewsAd")
    private var useNewsAd: String = StringDecoder.decode(byteArrayOf(), 169)

    @oOoOO00O("newsFirstAd")
    private var newsFirstAd: String = StringDecoder2.decode(byteArrayOf(), 198)

    @oOoOO00O("newsAdInterval")
    private var newsAdInterval: String = StringDecoder.decode(byteArrayOf(), 62)

    @oOoOO00O("newsFont")
    private var newsFont: String = StringDecoder.decode(byteArrayOf(), 152)

    @oOoOO00O("appid")
    var appId: String = ""
        private set

    @oOoOO00O("code")
    var code: String = ""
        private set

    @oOoOO00O("appkey")
    var appKey: String = ""
        private set

    @oOoOO00O("list_msg")
    var listMsg: String = ""
        private set

    @AltName("s1")
    var secondaryAppId: String = ""
        private set

    @AltName("t1")
    var secondaryCode: String = ""
        private set

    @oOoOO00O("video_back")
    var videoBack: String = ""
        private set

    @oOoOO00O("video_base")
    var videoBase: String = ""
        private set

    @oOoOO00O("related_msg")
    var relatedMsg: String = ""
        private set

    /**
     * True only when sdkType equals a string decoded at call time; an empty or different sdkType
     * gives false.
     */
    fun isSdkTypeSet(): Boolean {
        return sdkType == StringDecoder2.decode(byteArrayOf(), 214)
    }

    /**
     * Compares sdkType with a second decoded string in the same way; an sdkType matching neither
     * string makes both checks false.
     */
    fun isSdkTypeAlt(): Boolean {
        return sdkType == StringDecoder2.decode(byteArrayOf(), 228)
    }

    /**
     * toIntOrNull returns null for empty, non-numeric or out-of-range text, so "abc" gives 1 while
     * "4" gives 4.
     */
    fun getNewsFirstAd(): Int {
        val value = newsFirstAd.toIntOrNull()
        return value ?: 1
    }

    /**
     * Falls back to 3 on unparsable text; " 5" also gives 3 because toIntOrNull does not trim.
     */
    fun getNewsAdInterval(): Int {
        val value = newsAdInterval.toIntOrNull()
        return value ?: 3
    }

    fun getNewsFont(): Int {
        val value = newsFont.toIntOrNull()
        return value ?: 1
    }

    /**
     * Only a value parsing to 1 enables news ads: "1" or "01" give true, while "2", "" or "yes"
     * give false.
     */
    fun isUseNewsAd(): Boolean {
        val value = useNewsAd.toIntOrNull()
        return (value ?: 0) == 1
    }

    /**
     * Prints the raw stored strings, so the output shows unparsed news values, not the defaults
     * the getters return.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 185) + sdkType +
            StringDecoder2.decode(byteArrayOf(), 34) + appId +
            StringDecoder.decode(byteArrayOf(), 168) + useNewsAd +
            StringDecoder.decode(byteArrayOf(), 70) + newsFirstAd +
            StringDecoder.decode(byteArrayOf(), 78) + newsAdInterval +
            StringDecoder.decode(byteArrayOf(), 142) + newsFont + "]"
    }
}
