package viewType.state

import androidx.lifecycle.MutableLiveData

/** A LiveData that its owner publishes to: [publish] on the main thread, [post] from any thread. */
open class ObservableValue<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)

    fun publish(value: T) {
        setValue(value)
    }

    fun post(value: T) {
        postValue(value)
    }

    fun current(): T? = getValue()
}
