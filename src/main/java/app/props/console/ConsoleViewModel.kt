/*
 * Holds the console on/off flag and the actions the console screen triggers. syncData loads the
 * stored flag into consoleEnabled, and applyConsoleLogSetting later stores the current value and
 * applies it to AppStartup and xlog console output.
 */
package app.props.console

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.launch.DiskCache
import app.config.model.AppConfigManager
import app.proxy.config2.DelegatingServiceBridge
import app.startup.autosize.AppStartup
import app.base.lib.common.ui.ext.context.findActivity
import app.ui.support.tip as showTip
import app.core.lib.common.arch.viewmodel.base.BaseViewModel
import app.util.text.codec.strings.StringDecoder

class ConsoleViewModel : BaseViewModel() {

    /**
     * 控制台是否已开启
     */
    val consoleEnabled = MutableLiveData<Boolean>()


    /**
     * Reads the stored flag off the main thread, so it must post rather than set the LiveData
     * value.
     */
    suspend fun syncData() {
        withContext(Dispatchers.IO) {
            consoleEnabled.postValue(DiskCache.instance.checkCached())
        }
    }

    /**
     * 更新配置后显示提示
     */
    fun toggleConsole() {
        // Cancelled with the view model; the tip is shown once requestConfig(false) returns.
        viewModelScope.launch {
            val manager = AppConfigManager.getInstance()
            manager.requestConfig(false)
            appContext().showTip(
                StringDecoder.decode(
                    byteArrayOf(),
                    238
                )
            )
        }
    }

    /**
     * 打开控制台窗口
     */
    fun openConsoleDialog(view: View) {
        // Does nothing if findActivity returns null; each emitted result goes to
        // ConsoleIntCallback.
        view.context.findActivity()?.let {
            VersionConsoleFragment.newInstance()
                .showForResult(it.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 21))
                .subscribeBy(onNext = ConsoleIntCallback)
        }
    }

    fun flushLogs() {
        DelegatingServiceBridge.start()
    }

    /**
     * 应用控制台日志
     */
    fun applyConsoleLogSetting() {
        // A null value, such as before syncData posts, counts as disabled.
        val enabled = consoleEnabled.value == true
        // Writes to disk only when the stored flag differs from the current value.
        if (DiskCache.instance.checkCached() != enabled) {
            DiskCache.instance.writeMarker(enabled)
        }
        AppStartup.instance.enabled = enabled
        Log.setConsoleLogOpen(enabled)
    }
}
