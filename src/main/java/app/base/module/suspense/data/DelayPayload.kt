package app.base.module.suspense.data

/** The countdowns of the floating items left when the page closed, and when that was (ms). */
data class DelayPayload(val items: List<DelayItem>?, val time: Long) {
    /** The seconds left on the item with this tag. */
    data class DelayItem(val tag: String, val delay: Long)
}
