package app.data.model

/** Receives one result. */
fun interface ResultCallback2<T> {
    fun accept(value: T)
}
