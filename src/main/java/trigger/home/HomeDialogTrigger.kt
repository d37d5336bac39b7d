/*
 * Gates the home popup on four checks run in order: the home delay has passed, settings sectionB
 * has an API key, the daily limit is not reached, and showing is currently allowed. refresh
 * subscribes a throttled observer to HomeSceneMonitor.homeState that passes signals to
 * handleSelfEvent. A failed check throws AdsException with its own code rather than returning
 * false, so true is the only value returned.
 */
package trigger.home

import app.text.decrypt.StringDecryptor
import com.tz.gg.pipe.AdsException
import com.tz.proxy.config.settings.AppSettingsStore
import com.tz.scenes.impl.common.TriggerEnum
import app.risk.guard.ScenesBootstrap
import app.scene.base.BaseScene
import app.scenes.provider.home.HomeScenesProvider
import app.background.modules.HomeSceneMonitor
import com.tz.scenes.impl.manager.scope.SceneScope
import app.scene.trigger.manager.AbsTrigger
import app.util3.ThrottledObserver
import kotlinx.coroutines.launch

/**
 * Home 弹窗触发器
 *
 * 订阅 Home 信号，依次检查以下条件，不满足时抛出 [AdsException]：
 *   1. Home 延迟条件已满足
 *   2. 是否已配置 key
 *   3. 当日弹窗展示次数未达上限
 *   4. 当前允许展示
 */
class HomeDialogTrigger : AbsTrigger() {

    // 监听 HomeSceneMonitor.homeState 信号，收到时交给 handleSelfEvent 处理
    private val consumer = object : ThrottledObserver<String>() {
        override fun emit(msg: String) = handleSelfEvent(msg)
    }

    override val type: String
        get() = TriggerEnum.HOME.type

    override fun refresh() {
        // 开始订阅 Home 信号
        HomeSceneMonitor.homeState.subscribe(consumer)
    }

    // 检查触发条件
    override suspend fun checkTrigger(data: Any?): Boolean {
        ScenesBootstrap.getInstance().checkAll()

        // The first failing check decides the code, so 1018, 1015 or 1017 appear only when every
        // earlier check passed.
        if (!HomeEnv.isHomeDelayPassed()) {
            throw AdsException(
                1016,
                StringDecryptor.decryptString65()
            )
        }

        // ① 是否已配置 key
        if (!(AppSettingsStore.config?.sectionB?.hasApiKey() ?: false)) {
            // Also thrown when config or sectionB is missing, because the null case falls back to
            // false.
            throw AdsException(
                1018,
                StringDecryptor.decryptString158()
            )
        }

        // ② 当日弹窗次数是否达上限
        if (HomeEnv.isDailyLimited()) {
            throw AdsException(
                1015,
                StringDecryptor.decryptString125()
            )
        }

        // ③ 当前是否允许展示
        if (!HomeEnv.canShowHome()) {
            throw AdsException(
                1017,
                StringDecryptor.decryptString66()
            )
        }

        return true
    }

    override fun getConfig(): BaseScene {
        return HomeScenesProvider()
    }

    override fun release() {
        // setHomeShown runs in a coroutine on SceneScope, so release returns without waiting for
        // the flag to be cleared.
        SceneScope.get().launch {
            HomeEnv.setHomeShown(false)
        }
    }

}
