package app.weather.core.common.storage.kv

/** A stored value (JSON text) with its key and the time it was written. */
data class CacheEntry(val key: String?, val value: String? = null, val updatedAt: Long = 0L)
