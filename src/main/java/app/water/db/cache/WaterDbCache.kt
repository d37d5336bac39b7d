/*
 * Reads and writes a single WaterRecord under one fixed key through AdSlot2.apiLazy, handing each
 * result back as an RxJava Single.
 */
package app.water.db.cache

import app.base.framework.core.storage.prefs.CacheEntry
import app.core.util.common.store.AdSlot2
import app.water.db.model.WaterRecord
import io.reactivex.rxjava3.core.Single as oo000OO0_2

class WaterDbCache {

    companion object {
        private const val KEY = "water:db"
    }

    fun loadCachedRecord(): oo000OO0_2<WaterRecord> =
        AdSlot2.apiLazy.get(KEY, WaterRecord::class.java)

    /**
     * The put result is nullable, so callers must handle getting no Single back.
     */
    fun saveCachedRecord(data: WaterRecord): oo000OO0_2<CacheEntry>? =
        AdSlot2.apiLazy.put(KEY, data)
}
