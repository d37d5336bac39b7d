/*
 * Holds one activity-lifecycle callbacks object, registers it on the application on request and
 * unregisters it when the ViewModel is cleared. It also turns a tab type string into a Fragment
 * wrapped in a Resource. loadData runs loadDataSync in the activity's coroutine scope and passes
 * the result to the callback. loadDataSync reports each failure as an error Resource instead of
 * throwing.
 */
package app.redpacket.news.vm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.common.base.BaseViewModel
import app.gesture.touch.GestureActivityCallbacks
import app.fragment.router.AppContext as AppHolder
import app.tabs.fragment.TabFragmentHelper
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.data.model.Resource
import app.data.model.ResultCallback2
import kotlinx.coroutines.launch

class NewsViewModel : BaseViewModel() {

    /**
     * Being lazy, register and unregister both use this single instance.
     */
    val lifecycleCallbacks: GestureActivityCallbacks by lazy {
        GestureActivityCallbacks()
    }
    override fun onCleared() {
        AppHolder.application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        super.onCleared()
    }

    /**
     * 加载数据
     */
    fun loadData(activity: FragmentActivity, type: String, callback: ResultCallback2<Resource<Fragment>>) {
        // The coroutine belongs to the activity's lifecycleScope, so it is cancelled when the
        // activity is destroyed. In that case the callback may never be called.
        activity.lifecycleScope.launch {
            loadDataSync(activity, type).let {
                callback.accept(it)
            }
        }
    }

    suspend fun loadDataSync(activity: FragmentActivity, type: String): Resource<Fragment> {
        // An unknown type returns an error before any fragment is created.
        val req = TabFragmentHelper.findRequestByType(type)
            ?: return Resource.error(msg = StringDecoder.decode(byteArrayOf(), 73))
        val source = TabFragmentHelper.createFragment(activity, req)
        return try {
            // If value is non-null, this is a success. If value is null and error is set, the
            // error is thrown and caught below. If both are null, the else branch returns an
            // error.
            val fragment = source.value ?: source.error?.let { throw it }
            if (fragment != null) {
                Resource.success(fragment)
            } else {
                Resource.error(msg = StringDecoder.decode(byteArrayOf(), 155))
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            // The caught Throwable's message is appended to the error text, and that message may
            // be null.
            Resource.error(msg = StringDecoder2.decode(byteArrayOf(), 202) + t.message)
        } ?: Resource.error(msg = StringDecoder.decode(byteArrayOf(), 217))
    }


    /**
     * 注册全局监听
     */
    fun registerLifecycleCallbacks() {

        // Each call registers the same lazy instance, and onCleared later removes it.
        AppHolder.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

}
