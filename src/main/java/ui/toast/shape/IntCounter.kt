/*
 * Mutable Int holder that createDrawable increments once for each drawable it builds.
 */
package ui.toast.shape

class IntCounter(@JvmField var count: Int) {

    val isZero: Boolean
        get() = count == 0

    val value: Int
        get() = count

    fun increment() {
        count++
    }
}
