package app.api.model

import app.json.mapping.annotations.ConfigKey

data class Transaction(
    @ConfigKey("date") val date: String = "",
    @ConfigKey("amount") val amount: String = "",
    @ConfigKey("desc") val desc: String = ""
)
