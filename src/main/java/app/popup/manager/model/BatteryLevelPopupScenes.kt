/*
 * Sets up a popup scene that opens a fingerprint verification fragment and builds an AppGroup of
 * timed tasks. The verification result overwrites type, which getDetail reads when it builds the
 * group, so findFragmentByArgs has to finish first for a new type to take effect. Each task has a
 * decoded label and waits 700 ms before reporting success. The first task also kills background
 * apps before its wait.
 */
package app.popup.manager.model

import androidx.fragment.app.Fragment
import app.ad.dao.AppGroup
import app.ad.dao.CacheEntry
import app.ad.dao.CacheTask
import app.auth.fingerprint.verify.FingerprintVerifyFragment
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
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
        // A new list is built on each call, so every group gets its own task instances.
        val result = mutableListOf<CacheTask>()
        result += CacheTask(StringDecoder2.decode(byteArrayOf(), 64)) {
            ProcessManager.killBackgroundApps()
            delay(700)
            return@CacheTask true
        }
        result += CacheTask(StringDecoder.decode(byteArrayOf(), 250)) {
            delay(700)
            return@CacheTask true
        }
        return result
    }

    override fun createState(): CacheEntry {
        val state = CacheEntry(
            5,
            StringDecoder2.decode(byteArrayOf(), 4),
            StringDecoder2.decode(byteArrayOf(), 218),
            "",
            StringDecoder2.decode(byteArrayOf(), 206),
            StringDecoder2.decode(byteArrayOf(), 197),
            StringDecoder2.decode(byteArrayOf(), 206),
            StringDecoder.decode(byteArrayOf(), 180),
            StringDecoder2.decode(byteArrayOf(), 42)
        ).apply {
            // position and tag are assigned after construction, inside apply, before the entry is
            // returned.
            position = 17
            tag = ""
        }
        return state
    }

    override fun getType2(): Int = PopupSceneIds.BATTERY_LEVEL

    override fun getDetail(): AppGroup {
        // 创建组
        val list = mutableListOf<CacheTask>()

        if (type == 2) {
            list += createTasks()
        } else {
            list += createTasks()
        }

        // The group pairs a decoded label and an empty second field with the collected tasks.
        return AppGroup(StringDecoder2.decode(byteArrayOf(), 227), "", list)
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
                // type is stored before the result is forwarded, so anything the callback triggers
                // already sees the new value.
                callback.onResult(fragment, result)
            }

        })
    }

}
