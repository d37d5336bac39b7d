package app.movement.model

import lib.adapter.multi.entity.Keyed

/**
 * itemType selects the MovementTypeAdapter row: 0 date, 1 content, 2 footer.
 */
data class MovementHistoryEntity(
    override val itemType: Int,
    val content: String,
    val date: String
) : Keyed
