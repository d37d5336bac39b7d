/*
 * Gson response model for config info, where each key maps through the aliased SerializedName on
 * its backing field.
 */
package app.config.model2

import com.google.gson.annotations.SerializedName as oOoOO00O

data class ConfigInfoResult(
    @field:oOoOO00O("video") val video: Int,
    @field:oOoOO00O("signDate") private val signDate: String?,
    @field:oOoOO00O("lastTime") val lastTime: String?,
    @field:oOoOO00O("amount") val amount: String?,
    @field:oOoOO00O("creatTime") private val creatTime: String?,
    @field:oOoOO00O("signNum") val signNum: Int,
    @field:oOoOO00O("withdrawHistory") private val withdrawHistory: List<WithdrawHistory>?,
    @field:oOoOO00O("packList") val packList: List<Pack>?,
    @field:oOoOO00O("isNew") val isNew: String?,
    @field:oOoOO00O("loginDate") private val loginDate: String?,
)
