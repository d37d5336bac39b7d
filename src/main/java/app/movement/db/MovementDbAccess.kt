package app.movement.db

import app.movement.model.MovementDb
import app.store.json.CacheStore
import reactive.stream.core.source.HttpResponse2
import app.base.common.core.storage.kv.CacheEntry

/**
 * 动作数据
 */
class MovementDbAccess{
    /**
     * Both methods use the key "movement:db", so each save replaces what the next query returns.
     */
    fun queryMovement(): HttpResponse2<MovementDb> {
        val flow = CacheStore.instance.get(
            "movement:db",
            MovementDb::class.java)
        return flow
    }

    fun saveMovement(data:MovementDb): HttpResponse2<CacheEntry> {
        val flow = CacheStore.instance.put(
            "movement:db",
            data)

        return flow
    }
}
