/*
 * Holds a fixed ten-minute expiry time and shares one lazily created instance through instance and
 * get().
 */
package app.cache

/**
 * 缓存配置
 */
class CacheConfig {

    /**
     * 默认过期时间：10分钟
     */
    val ttlMillis: Long = 600_000

    companion object {
        private val lazyInstance = lazy {
            CacheConfig()
        }
        val instance: CacheConfig get() = lazyInstance.value

        fun get(): CacheConfig = instance
    }
}
