package app.data.model

/** Maps a value to a result, e.g. a filter answering whether to stop a record. */
fun interface ValueCallback<T, R> {
    fun apply(value: T): R
}
