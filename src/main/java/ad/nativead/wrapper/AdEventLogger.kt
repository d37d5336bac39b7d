/*
 * Turns ad callbacks from ADManager into debug log lines written through
 * AppSettingsStore.instance. describeParam flattens an ADParam into one string, statusName labels
 * a numeric status, and errorDetail adds load-error fields only for a failed load. The overridden
 * callbacks join these pieces with fixed text fragments. One shared logger is reached through the
 * lazy instance, and the oO0O0oo0 callback logs nothing.
 */
package ad.nativead.wrapper

import com.brilavan.ad.common.ADDefine.ADResult
import com.brilavan.ad.common.ADManager
import com.brilavan.ad.common.ADParam
import ad.manager.core.AdError
import app.ads.loader.core.AppSettingsStore as SharedStrings
import app.logging2.logDebug as debug
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder2

class AdEventLogger : ADManager.oOooooo0 {
    companion object {
        @JvmField
        val instance: Lazy<AdEventLogger> = lazy { AdEventLogger() }

        init {
            StringDecoder2.decode(byteArrayOf(), 237)
        }
    }

    /**
     * A null param gives one fixed text; otherwise position name, type, strategy name, platform
     * name, id and ecpm are joined in that order, each after its own label.
     */
    fun describeParam(param: ADParam?): String {
        return if (param == null) {
            StringDecoder2.decode(byteArrayOf(), 130)
        } else {
            ByteStringDecoder.decode(byteArrayOf(), 117) + param.positionName + ByteStringDecoder.decode(byteArrayOf(), 246) + param.type +
                StringDecoder2.decode(byteArrayOf(), 225) + param.strategyName + ByteStringDecoder.decode(byteArrayOf(), 234) + param.platformName +
                StringDecoder2.decode(byteArrayOf(), 238) + param.id + StringDecoder2.decode(byteArrayOf(), 88) + param.ecpm
        }
    }

    /**
     * Any result other than SUCCESS, null included, takes the failure branch, which also appends
     * error?.describe(); a null error is printed as the text null.
     */
    override fun oOoOO00O(param: ADParam?, result: ADResult?, error: AdError?) {
        if (result == ADResult.SUCCESS) {
            SharedStrings.instance.debug(
                StringDecoder2.decode(byteArrayOf(), 42),
                ByteStringDecoder.decode(byteArrayOf(), 242) + describeParam(param)
            )
        } else {
            SharedStrings.instance.debug(
                StringDecoder2.decode(byteArrayOf(), 251),
                StringDecoder2.decode(byteArrayOf(), 188) + describeParam(param) + StringDecoder2.decode(byteArrayOf(), 145) + error?.describe()
            )
        }
    }

    override fun oOooooo0(param: ADParam?) {
        SharedStrings.instance.debug(
            ByteStringDecoder.decode(byteArrayOf(), 96),
            ByteStringDecoder.decode(byteArrayOf(), 211) + describeParam(param)
        )
    }

    /**
     * A code that matches none of the eight constants gets an empty label, so only the number in
     * brackets is left; for example, if 99 matches none, the result is "[99]".
     */
    fun statusName(status: Int): String {
        val base = when (status) {
            ADParam.ADItemStaus_LoadUnknow -> StringDecoder2.decode(byteArrayOf(), 219)
            ADParam.ADItemStaus_Loading -> ByteStringDecoder.decode(byteArrayOf(), 102)
            ADParam.ADItemStaus_LoadSuccess -> StringDecoder2.decode(byteArrayOf(), 250)
            ADParam.ADItemStaus_LoadFail -> ByteStringDecoder.decode(byteArrayOf(), 65)
            ADParam.ADItemStaus_Opening -> ByteStringDecoder.decode(byteArrayOf(), 180)
            ADParam.ADItemStaus_Opened -> ByteStringDecoder.decode(byteArrayOf(), 218)
            ADParam.ADItemStaus_Closing -> ByteStringDecoder.decode(byteArrayOf(), 81)
            ADParam.ADItemStaus_Closed -> ByteStringDecoder.decode(byteArrayOf(), 47)
            else -> ""
        }
        return "$base[$status]"
    }

    /**
     * Returns empty unless status is LoadFail and param carries a loadError. Each of code,
     * message, detail and extra is written only when non-empty, between an opening fragment and a
     * closing fragment.
     */
    fun errorDetail(param: ADParam?, status: Int): String {
        if (status != ADParam.ADItemStaus_LoadFail) {
            return ""
        }
        val error = param?.loadError ?: return ""
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode(byteArrayOf(), 184))
        if (!error.code.isNullOrEmpty()) {
            builder.append(StringDecoder2.decode(byteArrayOf(), 171)).append(error.code).append(ByteStringDecoder.decode(byteArrayOf(), 52))
        }
        if (!error.message.isNullOrEmpty()) {
            builder.append(StringDecoder2.decode(byteArrayOf(), 47)).append(error.message).append(ByteStringDecoder.decode(byteArrayOf(), 194))
        }
        if (!error.detail.isNullOrEmpty()) {
            builder.append(ByteStringDecoder.decode(byteArrayOf(), 146)).append(error.detail).append(ByteStringDecoder.decode(byteArrayOf(), 105))
        }
        if (!error.extra.isNullOrEmpty()) {
            builder.append(ByteStringDecoder.decode(byteArrayOf(), 157)).append(error.extra)
        }
        builder.append(ByteStringDecoder.decode(byteArrayOf(), 191))
        return builder.toString()
    }

    /**
     * Joins the description, the status label and the error detail with spaces; for any status
     * other than LoadFail the detail is empty, so the line ends with a space.
     */
    override fun ooOO0oO(param: ADParam?, status: Int) {
        SharedStrings.instance.debug(
            ByteStringDecoder.decode(byteArrayOf(), 74),
            ByteStringDecoder.decode(byteArrayOf(), 212) + describeParam(param) + " " + statusName(status) + " " + errorDetail(param, status)
        )
    }

    override fun oO0O0oo0(param: ADParam?) {
    }
}
