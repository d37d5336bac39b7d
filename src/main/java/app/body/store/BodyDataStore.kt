package app.body.store

import app.store.json.CacheStore
import oOooooo.oOooooo.oOooooo0.oOooooo0.oOooooo.oOooooo0.BodyData

/**
 * 身体数据存储
 */
class BodyDataStore {

    /**
     * 读取身体数据
     */
    fun getBodyData() = CacheStore.get<BodyData>("body:db", BodyData::class.java)

    /**
     * 写入身体数据
     */
    fun saveBodyData(data: BodyData) = CacheStore.put("body:db", data)
}
