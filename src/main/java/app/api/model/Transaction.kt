/*
 * Transaction record of date, amount and description, each defaulting to an empty string.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class Transaction(
    @ConfigKey("date") val date: String = "",
    @ConfigKey("amount") val amount: String = "",
    @ConfigKey("desc") val desc: String = ""
)
