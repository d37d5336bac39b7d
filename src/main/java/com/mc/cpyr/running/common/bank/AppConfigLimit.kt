package com.mc.cpyr.running.common.bank

import com.google.gson.annotations.SerializedName

/**
 * The limits of one gold type: how many claims a day ([limit]), how many are left ([count]), the
 * coins of one claim ([diff]) and the seconds a page timer runs for one claim ([duration]).
 */
class AppConfigLimit(
    @SerializedName("limit") var limit: Int = 0,
    @SerializedName("count") var count: Int = 0,
    @SerializedName("diff") var diff: Int = 0,
    @SerializedName("duration") var duration: Long? = null
)
