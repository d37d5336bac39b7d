package app.sleep.data

import com.chad.library.adapter.base.entity.MultiItemEntity as Keyed

/**
 * 睡眠历史条目
 */
data class SleepHistoryEntity(
    override val itemType : Int,
    val content : String,
    val date : String
) : Keyed
