package app.event.name.keys.data.common

/** Names of the boosted-award events. */
object EventKeys {
    fun boostedShow(): String = "boostedShow"

    fun boostedClaim(): String = "boostedClaim"

    fun boostedAdClick(): String = "boostedAdClick"
}
