/*
 * Reads and writes one MovementDb object in CacheStore under the fixed key "movement:db", so
 * queryMovement and saveMovement share that single key.
 */
package app.movement.db

import app.movement.model.MovementDB as MovementDb
import app.store.json.CacheStore
import io.reactivex.rxjava3.core.Single as HttpResponse2
import app.base.framework.core.storage.prefs.CacheEntry

/**
 * 动作数据
 */
class MovementDbAccess{
    fun queryMovement(): HttpResponse2<MovementDb> {
        val flow = CacheStore.get<MovementDb>(
            "movement:db",
            MovementDb::class.java)
        return flow
    }

    fun saveMovement(data:MovementDb): HttpResponse2<CacheEntry>? {
        val flow = CacheStore.put(
            "movement:db",
            data)

        return flow
    }
}
