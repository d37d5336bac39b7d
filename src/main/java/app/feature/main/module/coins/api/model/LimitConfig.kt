/*
 * Gson fills one nullable Limit per reward kind from the server's JSON, and a kind missing from
 * the JSON stays null. Each Limit hands its count, duration and value to bank code through the
 * BankLimitProvider getters.
 */
package app.feature.main.module.coins.api.model

import base.lib.core.module.common.bank.BankLimitProvider
import com.google.gson.annotations.SerializedName

/** The app server's daily limits, one per kind of coin reward. */
class LimitConfig {
    var bubble: Limit? = null
    var signIn: Limit? = null
    var lottery: Limit? = null
    var scratchCard: Limit? = null
    var turntable: Limit? = null
    var answer: Limit? = null
    var wallpaper: Limit? = null
    var redPacket: Limit? = null
    var openPack: Limit? = null
    var luckyStar: Limit? = null
    var news: Limit? = null
    var video: Limit? = null
    var loginDaily: Limit? = null
    var daily: Limit? = null
    var goldenEgg: Limit? = null
    var chat: Limit? = null
    var watch: Limit? = null

    class Limit : BankLimitProvider {
        @SerializedName("count")
        var count: Int = 0

        @SerializedName("duration")
        var duration: Long = 0

        @SerializedName("value")
        var value: Int = 0

        /**
         * Returns duration unchanged, in whatever unit the server sends.
         */
        override fun getIntervalTime(): Long = duration

        override fun getLimitCount(): Int = count

        override fun getSingleLimit(): Int = value
    }
}
