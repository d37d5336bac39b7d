/*
 * Starts the SDK once two pieces of app state are ready, or after a delay. initSdk stores the
 * callback and tries startSdk at once. If that fails, it observes the taskQueue and configLiveData
 * LiveData and launches a delayed coroutine. The first startSdk call that passes its checks stores
 * the current time in KvStore, hands true to the callback, then clears the callback and cancels
 * the delay job. The delayed call passes isLogin as true, so it skips the checks.
 */
package app.sdk.helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.launch.AppManager
import app.config.model.AppConfigManager
import app.util.text.codec.strings.StringDecoder as ByteStringCipher
import app.util.text.codec.strings.ByteStringDecoder
import com.base.core.lib.env.holder.AppHolder.AppContextProvider as AppContextHolder
import app.platform.util.android.lifecycle.activity.ActivityLifecycle
import ad.dialog.AdLauncher
import app.ads.loader.core.ConfigHolder
import app.data.model.ResultCallback2
import app.crash.report.DebugLog
import storage.kv.KvStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SdkPrepareHelper private constructor() {

    companion object {
        val instance: SdkPrepareHelper by lazy { SdkPrepareHelper() }

        init {
            ByteStringDecoder.decode(byteArrayOf(), 248)
        }

        fun get(): SdkPrepareHelper = instance
    }

    private var initJob: Job? = null
    private var resultCallback: ResultCallback2<Boolean>? = null

    /**
     * Since resultCallback is cleared after accept, only the first success reaches the caller;
     * later successes from the still-active observers just rewrite the stored time.
     */
    private fun startSdk(msg: String, isLogin: Boolean = false): Boolean {
        DebugLog.logWarning(
            ByteStringCipher.decode(byteArrayOf(), 55),
            ByteStringDecoder.decode(byteArrayOf(), 53) + msg + ByteStringCipher.decode(byteArrayOf(), 78) + isLogin
        )
        if (!isLogin) {
            if (!checkLoginState()) { return false }
        }

        DebugLog.logWarning(ByteStringDecoder.decode(byteArrayOf(), 198), ByteStringCipher.decode(byteArrayOf(), 169))
        KvStore.getInstance().putLongSecond(System.currentTimeMillis())
        resultCallback?.accept(true)
        resultCallback = null
        initJob?.cancel()
        initJob = null
        return true
    }

    /**
     * 检查登录状态
     */
    private fun checkLoginState(): Boolean {
        // Both values must be non-null; either one missing fails the check.
        if (ConfigHolder.getInstance().taskQueue.value == null) {
            DebugLog.logWarning(ByteStringCipher.decode(byteArrayOf(), 107), ByteStringDecoder.decode(byteArrayOf(), 98))
            return false
        }
        // 检查登录状态
        if (AppConfigManager.getInstance().configValue == null) {
            DebugLog.logWarning(ByteStringDecoder.decode(byteArrayOf(), 209), ByteStringCipher.decode(byteArrayOf(), 87))
            return false
        }
        return true
    }

    /**
     * 初始化 SDK 相关处理逻辑
     */
    fun initSdk(activity: FragmentActivity, callback: ResultCallback2<Boolean>) {
        this.resultCallback = callback

        // 尝试直接启动（如果登录状态已就绪）
        if (startSdk(ByteStringCipher.decode(byteArrayOf(), 197))) { return }

        ConfigHolder.getInstance().taskQueue

            .observe(activity) {
                // Null emissions are ignored; for each non-null value the ad is launched whatever
                // startSdk returns.
                it?.let {
                    startSdk(ByteStringDecoder.decode(byteArrayOf(), 17))
                    AdLauncher.launchAdByKey(activity, ByteStringDecoder.decode(byteArrayOf(), 53), true, null)
                }
            }

        // 监听登录状态
        AppConfigManager.getInstance().configLiveData

            .observe(activity) {
                if (it != null) startSdk(ByteStringDecoder.decode(byteArrayOf(), 9))
            }

        // 延时启动逻辑
        initJob = activity.lifecycleScope.launch {
            val delayMillis = getDelayTime()
            DebugLog.logWarning(ByteStringDecoder.decode(byteArrayOf(), 138), ByteStringDecoder.decode(byteArrayOf(), 130) + delayMillis)

            delay(delayMillis)

            startSdk(ByteStringCipher.decode(byteArrayOf(), 4), true)
        }
        ByteStringDecoder.decode(byteArrayOf(), 240)
        AppManager.start()
    }

    /**
     * 获取延时启动时间（毫秒）
     */
    fun getDelayTime(): Long {
        val isForeground = ActivityLifecycle.isForeground(AppContextHolder.appContext())
        return when {
            // In the background the delay is 0, so the delayed start runs at once.
            !isForeground -> 0L
            // startSdk stores System.currentTimeMillis(), far above 1_000, so any value it wrote
            // gives 3_000 ms; a smaller stored value gives 10_000 ms.
            KvStore.getInstance().getLongSecond() < 1_000 -> 10_000
            else -> 3_000
        }
    }
}
