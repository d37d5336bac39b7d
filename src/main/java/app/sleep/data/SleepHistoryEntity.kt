package app.sleep.data

import app.common.list.adapter.base.item.Keyed

/**
 * 睡眠历史条目
 */
data class SleepHistoryEntity(
    override val itemType : Int,
    val content : String,
    val date : String
) : Keyed
