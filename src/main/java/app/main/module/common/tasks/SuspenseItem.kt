/*
 * Value for one floating item whose accessor functions rename fields for the adapter: background
 * returns itemType, content returns unitText, and the start and top margins return x and y
 * unchanged.
 */
package app.main.module.common.tasks

/**
 * A floating item on the run home: its picture ([itemType], a drawable), an optional picture
 * from [url], the text on it, its place in pixels and its tag; [onClickRunnable] runs on a tap.
 * The accessor functions are what the floating-item adapter reads.
 */
data class SuspenseItem(
    val itemType: Int,
    val url: String?,
    val unitText: String,
    val x: Int,
    val y: Int,
    val tag: String,
    val applyNightMode: Boolean,
    val onClickRunnable: Runnable
) {
    fun tag(): String = tag

    fun content(): String = unitText

    fun background(): Int = itemType

    /** A picture over the item; the items built here have none. */
    fun foreground(): Int? = null

    fun marginStart(): Int = x

    fun topMargin(): Int = y

    /**
     * Fixed at true for every item.
     */
    fun available(): Boolean = true

    fun action(): Runnable = onClickRunnable
}
