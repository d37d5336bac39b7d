/*
 * Holds an open delay, defaulting to 0, and two URL strings that Gson reads from JSON.
 */
package ads.config.model

import com.google.gson.annotations.SerializedName as oOoOO00O

/**
 * Jump configuration
 */
class JumpConfig {
    @oOoOO00O("openDelay")
    private var openDelay: Int = 0

    @oOoOO00O("lotteUrl")
    val lotteUrl: String = ""

    @oOoOO00O("deepLinkUrl")
    val deepLinkUrl: String = ""

    fun getOpenDelay(): Int {
        return openDelay
    }
}
