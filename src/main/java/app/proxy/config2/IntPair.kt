/*
 * A plain pair of ints whose data-class equality compares both fields.
 */
package app.proxy.config2

data class IntPair(
    val first: Int,
    val second: Int,
) {
}
