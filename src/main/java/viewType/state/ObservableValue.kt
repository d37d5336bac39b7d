/*
 * Adds thread-aware setters to MutableLiveData. post sets the value at once on the main thread and
 * otherwise uses postValue, whose pending values coalesce so only the latest arrives. set is post,
 * and current and get both read the value.
 */
package viewType.state

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A LiveData that its owner publishes to: [publish] on the main thread, [post] from any thread
 * (at once when already on the main thread).
 */
open class ObservableValue<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)

    fun publish(value: T) {
        setValue(value)
    }

    fun post(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    fun current(): T? = getValue()

    fun get(): T? = getValue()

    fun set(value: T) = post(value)
}
