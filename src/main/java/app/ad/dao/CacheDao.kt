/*
 * Declares suspend operations over ItemKey records, so callers must run them from coroutines; the
 * vararg insert and delete accept any number of records, including none.
 */
package app.ad.dao

/** The battery-level records' DAO (AdRecordDao_Impl implements it): store, load since a time, delete, load all, clear. */
interface CacheDao {
    suspend fun insertAll(vararg itemKey: ItemKey)

    suspend fun delete(vararg index: ItemKey)

    suspend fun loadSince(time: Long): List<ItemKey>

    /** Clears the table. */
    suspend fun getLatest()

    suspend fun getAll(): List<ItemKey>
}
