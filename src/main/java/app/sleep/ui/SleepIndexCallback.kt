/*
 * Index listener usable as a function value that ignores every index it gets.
 */
package app.sleep.ui

/**
 * 位置变化的空回调，收到位置后不做任何处理
 */
object SleepIndexCallback : (Int) -> Unit {

    fun onIndexChanged(index : Int) {}

    override fun invoke(p1: Int) {
        onIndexChanged(p1)
    }

}
