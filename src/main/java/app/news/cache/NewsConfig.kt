package app.news.cache

import app.config.Item
import app.data.model.Resource
import app.news.baidu.impl.HotBaiduImpl

/**
 * 新闻加载入口
 * 将新闻加载委托给数据源
 */
class NewsConfig {
    private val dataSource: HotBaiduImpl by lazy { HotBaiduImpl() }

    /**
     * 加载新闻数据
     * @param path 新闻路径
     * @param index 索引
     * @return 新闻资源数据
     */
    suspend fun fetchNewsConfig(path: String, index: Int): Resource<List<Item>> = dataSource.loadHotNews(path, index)

    /**
     * 加载热门新闻数据
     * @return 新闻资源数据
     */
    suspend fun fetchDefaultConfig(): Resource<List<Item>> = dataSource.loadHot()

    companion object {
        private val instanceLazy by lazy { NewsConfig() }

        /** 获取单例实例 */
        fun getInstance(): NewsConfig = instanceLazy
        
        /** 获取单例实例，同 getInstance */
        fun requireInstance(): NewsConfig = getInstance()
    }
}
