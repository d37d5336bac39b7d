/*
 * Holds stored movement history as a list of timed entries, each with its MovementItems; refresh
 * only calls the Stamp version.
 */
package app.movement.model

import app.store.json.Stamp

data class MovementDB(val history: ArrayList<MovementHistory>) : Stamp() {
    override fun refresh() {
        super.refresh()
    }

    data class MovementHistory(
        val time: Long,
        val items: ArrayList<MovementItem>
    ) {
        data class MovementItem(
            val imgIds: Int,
            val title: String,
            val subTitle: String,
            var isDone: Boolean,
            var time: Long = 0
        )
    }
}
