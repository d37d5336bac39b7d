/*
 * Builds the Fragment for a tab type and hands it to a callback wrapped in a Resource, either a
 * success or a message-only failure. loadData picks the path: one type goes to loadFragment, which
 * asks ScreenRouter synchronously, and any other type runs loadDataSync in the activity's
 * lifecycleScope. loadDataSync looks up a request with TabFragmentHelper and takes the first
 * fragment its flow emits.
 */
package app.tab.container

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.data.model.Resource
import app.data.model.ResultCallback
import app.media.screen.ScreenRouter
import app.util.text.codec.strings.StringDecoder as AltStringDecoder
import app.util.text.codec.strings.ByteStringDecoder
import app.tabs.fragment.TabFragmentHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * 标签容器ViewModel
 */
class TabContainerViewModel : ViewModel() {

    /**
     * The activity and type arguments are not used here, and a null fragment from ScreenRouter
     * becomes a failure resource.
     */
    fun loadFragment(activity: FragmentActivity, type: String, result: ResultCallback<Resource<Fragment>>) {
        val fragment = ScreenRouter.instance.createFragment(0, ByteStringDecoder.decode(byteArrayOf(), 141))
        result.accept(if (fragment != null) Resource.factory.createSuccess(fragment)
        else Resource.factory.create(message = ByteStringDecoder.decode(byteArrayOf(), 75)))
    }

    suspend fun loadDataSync(activity: FragmentActivity, type: String): Resource<Fragment> {
        val resource: Resource<Fragment>? = run {
            // With no request matching the type, return@run ends the block early with a failure
            // resource.
            val requestInfo = TabFragmentHelper.findRequestByType(type)
                ?: return@run Resource.factory.create(message = ByteStringDecoder.decode(byteArrayOf(), 178))

            val routeRequest = TabFragmentHelper.createFragment(activity, requestInfo)

            try {
                // Suspends until the flow emits once or completes, and an empty flow gives null.
                val fragment = routeRequest.firstOrNull()
                if (fragment != null)
                    Resource.factory.createSuccess(fragment)
                else
                    Resource.factory.create(message = ByteStringDecoder.decode(byteArrayOf(), 233))
            } catch (e: Throwable) {
                // Throwables raised while collecting the flow are printed and become a failure
                // resource instead of propagating.
                e.printStackTrace()
                Resource.factory.create(message = AltStringDecoder.decode(byteArrayOf(), 146))
            }
        }
        // Fallback message for when the run block yields null.
        return resource ?: Resource.factory.create(message = ByteStringDecoder.decode(byteArrayOf(), 33))
    }

    fun loadData(activity: FragmentActivity, type: String, result: ResultCallback<Resource<Fragment>>) {
        // 指定类型直接同步创建, 其余类型在协程中加载
        if (type == ByteStringDecoder.decode(byteArrayOf(), 132)) {
            loadFragment(activity, type, result)
        }else {
            // lifecycleScope cancels the coroutine when the activity is destroyed, so the callback
            // may then never be called.
            val coroutineScope: CoroutineScope = activity.lifecycleScope
            coroutineScope.launch {
                result.accept(loadDataSync(activity, type))
            }
        }
    }

    companion object {
        // 类加载时预先调用一次解码器
        init {
            ByteStringDecoder.decode(byteArrayOf(), 46)
        }
    }
}
