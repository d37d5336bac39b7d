/*
 * Forwards named events from ScriptCallback to TJManager, each with device parameters from
 * DeviceInfoCollector attached. The application context is taken from AppHolder only when the
 * first event arrives, so AppHolder must already hold the application by then.
 */
package app.cache.events

import android.content.Context
import app.analytics.support.DeviceInfoCollector
import app.video.router.ScriptCallback
import app.base.common.context.app.holder.AppHolder
import app.util.text.codec.strings.StringDecoder2
import com.brilavan.tj.TJManager

/**
 * 将事件通过 TJManager 上报，并附带公共参数。
 */
class TjEventReporter : ScriptCallback {

    override fun onMessage(key: String) {
        val params = DeviceInfoCollector.collectParams(false)
        TJManager.getInstance().event(context, key, params)
    }

    override fun onMessageWithParams(key: String, params: Map<String, String>) {
        val getMap = DeviceInfoCollector.collectParams(false)
        // Caller params are merged after the collected ones, so a duplicate key keeps the caller's
        // value.
        if (params.isNotEmpty()) getMap.putAll(params)
        TJManager.getInstance().event(context, key, getMap)
    }

    private val contextLazy = lazy {
        AppHolder.instance.getApplication()
    }

    private val context: Context by contextLazy

    companion object {
        init {
            StringDecoder2.decode(byteArrayOf(), 72)
        }
    }
}
