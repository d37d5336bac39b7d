package app.device.state

/** Names the ad position of a flow slot's key; the slots name their positions directly. */
object StringTable {
    fun lookup(key: String): String = key
}
