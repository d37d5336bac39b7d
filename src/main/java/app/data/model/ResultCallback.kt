package app.data.model

/** Receives three values: a page, its answer and the scene type it answers. */
fun interface ResultCallback<A, B, C> {
    fun onResult(first: A, second: B, third: C)
}
