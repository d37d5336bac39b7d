package app.popup.manager.model

import androidx.fragment.app.Fragment
import app.ad.dao.AppGroup
import app.ad.dao.CacheEntry
import app.ad.dao.CacheTask
import app.auth.fingerprint.verify.FingerprintVerifyFragment
import app.common.decoder.ByteStringDecoder
import app.crash.report.ProcessManager
import app.data.model.Callback
import app.data.model.ResultCallback
import app.popup.scenes.manager.PopupScene
import app.startup2.PopupSceneIds
import kotlinx.coroutines.delay

class BatteryLevelPopupScenes : PopupScene() {

    // 类型
    var type: Int = 1

    // 创建任务
    fun createTasks(): MutableList<CacheTask> {
        val result = mutableListOf<CacheTask>()
        result += CacheTask(ByteStringDecoder.StringDecoder2.decode(byteArrayOf(), 64)) {
            ProcessManager.killBackgroundApps()
            delay(700)
            return@CacheTask true
        }
        result += CacheTask(ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 250)) {
            delay(700)
            return@CacheTask true
        }
        return result
    }

    override fun createState(): CacheEntry {
        val state = CacheEntry(
            5,
            ByteStringDecoder.StringDecoder2.decode(byteArrayOf(), 4),
            ByteStringDecoder.StringDecoder2.decode(byteArrayOf(), 218),
            "",
            ByteStringDecoder.StringDecoder2.decode(byteArrayOf(), 206),
            ByteStringDecoder.StringDecoder2.decode(byteArrayOf(), 197),
            ByteStringDecoder.StringDecoder2.decode(byteArrayOf(), 206),
            ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 180),
            ByteStringDecoder.StringDecoder2.decode(byteArrayOf(), 42)
        ).apply {
            fee = 17
            extraText = ""
        }
        return state
    }

    override val type2: Int
        get() = PopupSceneIds.BATTERY_LEVEL

    override fun getDetail(): AppGroup {
        // 创建组
        val list = mutableListOf<CacheTask>()

        if (type == 2) {
            list += createTasks()
        } else {
            list += createTasks()
        }

        return AppGroup(ByteStringDecoder.StringDecoder2.decode(byteArrayOf(), 227), "", list)
    }

    override fun findFragmentByArgs(callback: Callback<Fragment, Boolean>): Fragment {
        return FingerprintVerifyFragment.newInstance(object : ResultCallback<Fragment, Boolean, Int> {

            override fun onResult(
                fragment: Fragment,
                result: Boolean,
                newType: Int
            ) {
                // 类型
                type = newType
                callback.onResult(fragment, result)
            }

        })
    }

}
