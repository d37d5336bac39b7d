/*
 * One entry of payConfig, where times, money and coins all arrive as nullable strings.
 */
package app.config.model2

import com.google.gson.annotations.SerializedName as oOoOO00O

data class PayConfig(
    @field:oOoOO00O("times") val times: String?,
    @field:oOoOO00O("money") val money: String?,
    @field:oOoOO00O("coins") private val coins: String?,
)
