/*
 * Holds one app-wide ObservableValue<Int>, created with no constructor argument.
 */
package app.ui.counter

import viewType.state.ObservableValue

object ItemCounter {
    val counter = ObservableValue<Int>()
}
