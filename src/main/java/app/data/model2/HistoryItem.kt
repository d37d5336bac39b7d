/*
 * Holds one history record with display texts and an optional extra.
 */
package app.data.model2

data class HistoryItem(
    val id: Long,
    val title: String,
    val subtitle: String,
    val date: String,
    val time: String,
    val value: String,
    val extra: String?
)
