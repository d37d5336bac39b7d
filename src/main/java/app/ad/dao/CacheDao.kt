package app.ad.dao

import androidx.room.Dao

/** The battery records' DAO (its statements are in AdRecordDao_Impl). */
@Dao
interface CacheDao {
    suspend fun insertAll(vararg itemKey: ItemKey)

    suspend fun delete(vararg index: ItemKey)

    suspend fun loadSince(time: Long): List<ItemKey>

    /** Clears the records. */
    suspend fun getLatest()

    suspend fun getAll(): List<ItemKey>
}
