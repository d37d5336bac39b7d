/*
 * One withdrawHistory record; desc and orderId are private, so Kotlin code can read only date and
 * amount.
 */
package app.config.model2

import com.google.gson.annotations.SerializedName as oOoOO00O

data class WithdrawHistory(
    @field:oOoOO00O("date") val date: String?,
    @field:oOoOO00O("amount") val amount: String?,
    @field:oOoOO00O("desc") private val desc: String?,
    @field:oOoOO00O("orderId") private val orderId: String?,
)
