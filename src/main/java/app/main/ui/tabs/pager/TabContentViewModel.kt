/*
 * Loads one tab's news list from the NewsSource inside a coroutine started by launch and publishes
 * the Resource through tabState for observers. fetchTab is separate and only asks the shared
 * Session for the callback stored under the given id.
 */
package app.main.ui.tabs.pager

import app.base.ui.ApiViewModel
import app.config.KeyValue
import app.config.LifecycleCallback
import app.data.model.Resource
import app.media.screen.Session
import app.news.data.NewsSource
import app.util.text.codec.strings.StringDecoder
import androidx.lifecycle.MutableLiveData as oOooOO0o

/**
 * TabContentViewModel.
 *
 * 使用NewsSource数据仓库接口层.
 */
class TabContentViewModel(private val repository: NewsSource) : ApiViewModel() {
    val tabState = oOooOO0o<Resource<List<KeyValue>>>()

    fun loadTab(id: String, tabType: Int) {
        launch {
            val result = repository.fetchNewsList(id, tabType)
            // postValue can be called from any thread; when loads overlap, the value posted last
            // is the one tabState keeps.
            tabState.postValue(result)
        }
    }

    fun fetchTab(id: String): LifecycleCallback? {
        return Session.instance.getCallback(id)
    }

    companion object {
        init {
            // 解码结果未被使用.
            StringDecoder.decode(byteArrayOf(), 227)
        }
    }
}
