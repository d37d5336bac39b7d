package app.proxy.config2

internal data class IntPair(
    val first: Int,
    val second: Int,
) {
}
