/*
 * Contract for a source of RPG messages, group sessions, counts and flags, mostly delivered as
 * flows of CacheValue wrappers, plus plain calls to clear a key and toggle an enabled switch.
 */
package app.rpg.repository.source

import app.api.model.GroupSession
import app.api.model.MessageItem
import app.network.result.CacheValue
import kotlinx.coroutines.flow.Flow

interface RpgDataSource {

    fun getStateFlow(): MessageItem
    /**
     * Both the CacheValue and its list may be null, so collectors must handle both levels.
     */
    suspend fun loadPages(id: String, page: Int, size: Int, type: Int): Flow<CacheValue<MutableList<MessageItem>?>>
    suspend fun loadItems(): Flow<CacheValue<List<GroupSession>>>
    fun observeFlag(key: String): Flow<CacheValue<Boolean>?>
    fun clearKey(key: String)
    suspend fun loadCount(page: Int, size: Int): Flow<CacheValue<Int?>?>
    fun setEnabled(enabled: Boolean)
    suspend fun queryCount(id: String): Flow<CacheValue<Int?>?>
}
