/*
 * Holds a reward payload mapped by Gson. Every field defaults to empty or zero, and awardType and
 * redDesc are kept private.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as oOoOO00O

data class RewardInfo(
    @oOoOO00O("awardType")
    private val awardType: String = "",
    @oOoOO00O("award")
    val award: String = "",
    @oOoOO00O("redTicket")
    val redTicket: Int = 0,
    @oOoOO00O("redDesc")
    private val redDesc: String = "",
    @oOoOO00O("exchange")
    val exchange: String = ""
)
