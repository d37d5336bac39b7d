package app.network.model

/**
 * The user's coins state as the coins server gives it: [status] "0" marks a new user, [token]
 * the login state ("0" before a WeChat withdraw), [rewardType] the reward waiting for the user
 * ("0" for none), [amount] the balance, and [records] the online red packets of the day.
 */
data class CoinsPayload(
    val status: String? = null,
    val token: String? = null,
    val rewardType: String? = null,
    val amount: String? = null,
    val records: List<Record>? = null
) {
    /** One red packet: type "0" not yet taken; [value] the epoch second it was taken. */
    data class Record(val type: String? = null, val id: String = "", val value: String? = null)
}
