/*
 * Base cache entity with a timestamp that refresh() resets to now.
 */
package app.store.json

/**
 * 缓存实体的基类，记录写入时的时间戳
 */
open class Stamp @JvmOverloads constructor(var timestamp: Long = System.currentTimeMillis()) {
    open fun refresh(){
        timestamp = System.currentTimeMillis()
    }
}
