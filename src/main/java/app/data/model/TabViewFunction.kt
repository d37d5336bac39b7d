package app.data.model

/** Builds the view of a tab: (context, tab, item) to view. */
interface TabViewFunction<C, T, I, V> {
    fun create(context: C, tab: T, item: I): V
}
