/*
 * lastShowTime and time both return recordTime, and count returns showCount. Both values default
 * to zero.
 */
package app.startup2

/** A stored count with the time it was last written (see [PreferenceStore.Rx.getDailyRecord]). */
class DailyRecord(
    val key: String,
    val showCount: Int = 0,
    val recordTime: Long = 0L,
) {
    val lastShowTime: Long get() = recordTime
    val count: Int get() = showCount
    val time: Long get() = recordTime
}
