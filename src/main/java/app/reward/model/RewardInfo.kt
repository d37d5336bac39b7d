/*
 * Every field has a default, so a fresh instance reads as all zero with no cash or WeChat state;
 * amount and amountDay are text that starts at "0", and any parsing is left to the reader.
 */
package app.reward.model

/** The user's coin balances, one per kind of reward (amounts as the server sends them). */
class RewardInfo {
    var amount: String = "0"
    var amountDay: String = "0"
    var bonus: Int = 0
    var bubble: Int = 0
    var signIn: Int = 0
    var lottery: Int = 0
    var scratchCard: Int = 0
    var turntable: Int = 0
    var answer: Int = 0
    var wallpaper: Int = 0
    var redPacket: Int = 0
    var openPack: Int = 0
    var luckyStar: Int = 0
    var news: Int = 0
    var video: Int = 0
    var loginDaily: Int = 0
    var daily: Int = 0
    var goldenEgg: Int = 0
    var chat: Int = 0
    var watch: Int = 0
    var step1: Int = 0
    var step2: Int = 0
    var step3: Int = 0
    var extra: Int = 0
    var stepReward: Int = 0
    /** The user's cash balance, as the server sends it. */
    var cash: String? = null
    /** The state of the user's WeChat withdrawal account, as the server sends it. */
    var wxState: String? = null
}
