/*
 * Returns a config string for a path, serving the locally stored value first and otherwise
 * fetching it from the same store and saving it.
 */
package app.news.data

import app.news.data.model.impl.AppSettingsStore as NewsConfigImpl

/**
 * 新闻配置仓库
 * 负责处理新闻配置的本地存储和获取
 */
class NewsConfigRepository(
) {
    private val localSource: NewsConfigImpl by lazy { NewsConfigImpl.instance }

    /**
     * 获取TT配置信息
     * @param path 配置路径
     * @return TT配置内容
     */
    suspend fun getTTConfig(path: String): String? {
        // 优先使用本地保存的配置
        val cacheValue = localSource.readHistory(path)
        if (!cacheValue.isNullOrEmpty()) {
            return cacheValue
        }
        // 本地没有时重新获取，并保存到本地
        val ttConfig = localSource.getTTConfig(path)
        // Null or empty results are not saved, so the next call for this path fetches again.
        if (!ttConfig.isNullOrEmpty()) {
            localSource.writeHistory(path, ttConfig)
        }
        return ttConfig
    }
}
