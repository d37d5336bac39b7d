/*
 * Row model for MovementTypeAdapter; itemType selects the layout.
 */
package app.movement.model

import com.chad.library.adapter.base.entity.MultiItemEntity as Keyed

data class MovementHistoryEntity(
    override val itemType: Int,
    val content: String,
    val date: String
) : Keyed
