package app.base.holder

abstract class Holder<T> {
    fun getValue(): T? = value
    fun setValue(value: T) {
        this.value = value
    }

    @JvmField
    var value: T? = null
}
