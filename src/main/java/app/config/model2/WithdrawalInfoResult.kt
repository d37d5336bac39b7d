/*
 * Response holding both config lists, where either list is null when its key is missing from the
 * JSON.
 */
package app.config.model2

import com.google.gson.annotations.SerializedName as oOoOO00O

data class WithdrawalInfoResult(
    @field:oOoOO00O("payConfig") val payConfig: List<PayConfig>?,
    @field:oOoOO00O("sginConfig") val sginConfig: List<SginConfig>?,
)
