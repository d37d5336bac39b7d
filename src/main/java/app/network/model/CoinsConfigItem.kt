package app.network.model

/** One withdraw option of the coins server: its amount and how many times a user may take it. */
data class CoinsConfigItem(val amount: String? = null, val times: Int = 0)
