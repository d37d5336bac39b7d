/*
 * Gson-mapped reward reply: the "data" list becomes rewards, alongside code, res, message and
 * videoDaily.
 */
package app.reward.model

import com.google.gson.annotations.SerializedName

/**
 * API response for reward data
 */
class RewardResponse {
    @SerializedName("timestamp")
    private var timestamp: String? = null

    @SerializedName("code")
    var code: Int = 0
        private set

    /**
     * Stays null when the "data" key is absent.
     */
    @SerializedName("data")
    var rewards: List<RewardItem>? = null
        private set

    @SerializedName("res")
    var result: Int = 0
        private set

    @SerializedName("message")
    var message: String = ""
        private set

    @SerializedName("videoDaily")
    var videoDaily: Int = 0
        private set

    /**
     * A single reward item
     */
    class RewardItem {
        /**
         * Values stay as the strings from the JSON, with an empty string when a key is missing.
         */
        @SerializedName("times")
        private var times: String = ""

        @SerializedName("money")
        var money: String = ""
            private set

        @SerializedName("coins")
        var coins: String = ""
            private set
    }
}
