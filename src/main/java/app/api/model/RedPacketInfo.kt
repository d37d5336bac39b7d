/*
 * Gson-mapped red packet summary with a ticket count, a description, reward amounts, withdrawal
 * history and an exchange value; both lists stay null when their keys are absent.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class RedPacketInfo(
    @SerializedName("redTicket") val redTicket: Int = 0,
    @SerializedName("redDesc") val redDesc: String = "",
    @SerializedName("amountList") val amountList: List<TaskReward>? = null,
    @SerializedName("withdrawHistory") val withdrawHistory: List<Transaction>? = null,
    @SerializedName("exchange") val exchange: Double = 0.0
)
