package app.ui.counter

import viewType.observable.ObservableValue

object ItemCounter {
    val counter = ObservableValue<Int>()
}
