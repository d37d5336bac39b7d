/*
 * Decides whether to open a wallpaper page, runs a loop of two consent dialogs, and requests
 * runtime permissions, reporting each outcome through a ResultCallback2. openWallpaperIfAllowed
 * checks a bridge delegate, a config switch, WallpaperEntryPolicy and a stored long in turn, and
 * shows WallPaperFragment only when all of them pass. resetAndCheck zeroes the shared retryCount
 * before entering the dialog loop, where showWallpaperFallbackPrompt and showWallpaperPrompt hand
 * off to each other until a RESULT_OK or the retry limit ends it. requestPermissions separates out
 * one special permission, may show an extra step for it, and then passes the rest to the private
 * overload, which writes a preference flag and completes.
 */
package app.sdk.helper

import androidx.fragment.app.FragmentActivity
import app.launch.ReportDispatcher
import app.launch.AppManager
import app.proxy.config.ConfigHolder
import app.base.lib.core.config.wallpaper.WallpaperEntryPolicy
import app.proxy.config2.DelegatingServiceBridge
import app.common.lib.core.data.prefs.PreferenceStore
import app.logging.LogManager
import storage.kv.KvStore
import app.legal.linktext.ChoiceDialogFragment
import app.legal.linktext.ConsentDialog
import app.data.model.ResultCallback2
import app.util.text.codec.strings.StringDecoder as StringCodec
import app.util.text.codec.strings.StringDecoder
import com.vellafen.openlib.ui.wallpaper.WallPaperFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import oOooooo.oOoOo.oOooooo0.ooOO0oO

/**
 * Being an object, it holds one retryCount shared by every dialog flow, so starting a second flow
 * before the first ends resets the first flow's count.
 */
object WallpaperPermissionHelper {

    init {
        // 预先调用一次字符串解码
        StringDecoder.decode(byteArrayOf(), 8)
    }

    /**
     * This is a getter, so obtainLogger runs on every log call rather than once.
     */
    val logger: LogManager.Logger
        get() = LogManager.obtainLogger(StringCodec.decode(byteArrayOf(), 139))

    /**
     * 检查并打开壁纸页面（如果满足条件）
     *
     * @param activity FragmentActivity 用于获取 FragmentManager
     * @param callback 回调，在流程结束后执行
     */
    fun openWallpaperIfAllowed(activity: FragmentActivity, callback: ResultCallback2<Boolean?>) {
        // With no delegate on the bridge, the whole flow is skipped and reported as TRUE.
        if (DelegatingServiceBridge.instance.delegate == null) {
            callback.accept(java.lang.Boolean.TRUE)
            return
        }

        // 1. 检查配置开关
        // A字段为页面开关
        val sectionA = ConfigHolder.config?.sectionA
        // A null config or sectionA yields a null value here, which takes the default branch
        // below.
        val switchAValue = sectionA?.n1Value
        logger.info(StringCodec.decode(byteArrayOf(), 175) + switchAValue)
        // A missing or empty value counts as on; a non-empty value is on only when it equals the
        // decoded constant exactly, so any other text turns the page off.
        val isSwitchOn = if (!switchAValue.isNullOrEmpty()) {
            switchAValue == StringCodec.decode(byteArrayOf(), 110)
        } else {
            logger.info(StringCodec.decode(byteArrayOf(), 226))
            true
        }

        // Every early exit passes TRUE, the same value as after the page is shown, so the caller
        // cannot tell a skip from a display by the value.
        if (!isSwitchOn) {
            logger.info(StringCodec.decode(byteArrayOf(), 237))
            callback.accept(java.lang.Boolean.TRUE)
            return
        }

        // 2. 检查是否允许进入壁纸
        val isAllowed = WallpaperEntryPolicy().isEntryAllowed()
        logger.info(StringCodec.decode(byteArrayOf(), 168) + isAllowed)
        if (!isAllowed) {
            logger.info(StringCodec.decode(byteArrayOf(), 57))
            callback.accept(java.lang.Boolean.TRUE)
            return
        }

        // A positive stored longFirst skips the page; zero or a negative value lets it open, so 0
        // goes on to step 3.
        val expireAt = KvStore.getSharedHolder().longFirst
        logger.info(StringCodec.decode(byteArrayOf(), 116) + expireAt)
        if (expireAt > 0) {
            logger.info(StringCodec.decode(byteArrayOf(), 55))
            callback.accept(java.lang.Boolean.TRUE)
            return
        }

        // 3. 打开壁纸页面
        val fragment = WallPaperFragment()
        // Only onNext is handled, so the callback fires once for each emitted result and never if
        // the stream ends or fails without emitting.
        fragment.showForResult(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 0))
            .subscribeBy(onNext = { callback.accept(java.lang.Boolean.TRUE) })
    }

    /**
     * 判断渠道标识是否包含指定值
     */
    fun isWallpaperAllowed(): Boolean {
        // A plain substring test on the channel string, which is case-sensitive.
        return AppManager.getChannel().contains(StringCodec.decode(byteArrayOf(), 167))
    }


    /** 重试计数器  */
    private var retryCount = 0

    /**
     * 准备阶段：重置状态并决定是否显示弹窗流程
     */
    fun resetAndCheck(activity: FragmentActivity, callback: ResultCallback2<Boolean?>) {
        // Resetting here gives each new dialog flow a fresh allowance of retries.
        retryCount = 0
        if (!isWallpaperAllowed()) {
            callback.accept(true)
            return
        }
        // A stored longThird above 1000 skips the dialogs; a value of exactly 1000 still shows
        // them.
        if (KvStore.getSharedHolder().longThird > 1000L) {
            logger.info(StringDecoder.decode(byteArrayOf(), 234))
            callback.accept(true)
            return
        }
        showWallpaperFallbackPrompt(activity, callback)
    }

    /**
     * 达到重试上限时以 false 结束，否则重新显示选择弹窗
     */
    private fun checkRetryLimit(activity: FragmentActivity, callback: ResultCallback2<Boolean?>) {
        // The count rises only when the confirm dialog returns non-OK, so the sequence is choice,
        // confirm (count 1), choice, confirm (count 2), then FALSE; an OK on any dialog ends the
        // flow with true.
        if (retryCount >= 2) {
            callback.accept(java.lang.Boolean.FALSE)
            return
        }
        showWallpaperFallbackPrompt(activity, callback)
    }

    /**
     * 显示确认弹窗，结果不是 RESULT_OK 时计入重试次数
     */
    private fun showWallpaperPrompt(activity: FragmentActivity, callback: ResultCallback2<Boolean?>) {
        // 创建弹窗 Fragment
        val consentDialog = ConsentDialog.create()
        consentDialog.showForResult(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 237))
            .oOO00OOo(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { index ->
                if (index != android.app.Activity.RESULT_OK) {
                    // The increment happens before the limit check, so the second decline already
                    // reaches 2.
                    retryCount++
                    checkRetryLimit(activity, callback)
                } else {
                    callback.accept(true)
                }
            })
    }

    /**
     * 显示选择弹窗，结果不是 RESULT_OK 时继续显示确认弹窗
     */
    fun showWallpaperFallbackPrompt(
        activity: FragmentActivity,
        callback: ResultCallback2<Boolean?>
    ) {
        // 创建弹窗 Fragment
        val logDialog = ChoiceDialogFragment.create()
        // A non-OK result here does not count as a retry; only the confirm dialog that follows it
        // adds to the count.
        logDialog.showForResult(activity.supportFragmentManager, StringCodec.decode(byteArrayOf(), 246))
            .oOO00OOo(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { index ->
                if (index == android.app.Activity.RESULT_OK) {
                    callback.accept(true)
                } else {
                    showWallpaperPrompt(activity, callback)
                }
            })
    }

    /**
     * 请求系统权限
     */
    fun requestPermissions(
        activity: FragmentActivity,
        permissions: Array<String?>,
        userCallback: ResultCallback2<Boolean?>,
        completion: ResultCallback2<Boolean?>
    ) {
        logger.info(StringCodec.decode(byteArrayOf(), 234))
        // An empty array completes with true at once, with no report and no preference write.
        if (permissions.isEmpty()) {
            completion.accept(true); return
        }

        // The stored flag is read only when AppManager.isAgreed() is true; otherwise it counts as
        // false. When it is true, the method completes TRUE without requesting anything.
        val policyAgreed = if (AppManager.isAgreed()) PreferenceStore
            .getBoolean(StringCodec.decode(byteArrayOf(), 11), false) else false
        if (policyAgreed) {
            completion.accept(java.lang.Boolean.TRUE)
            return
        }
        // This one instance serves both the special-permission step and the actual request.
        val fragment = ooOO0oO(activity)
        val unagreedPermissions: MutableList<String?> = ArrayList()
        var hasSpecialPermission = false
        // Entries equal to the decoded constant are dropped from the request and only set
        // hasSpecialPermission; everything else, including null entries, is kept. For example,
        // [special, X, Y] gives true and [X, Y].
        for (permission in permissions) {
            val isUnagreed = permission != StringCodec.decode(byteArrayOf(), 185)
            if (!isUnagreed) hasSpecialPermission = true
            if (isUnagreed) unagreedPermissions.add(permission)
        }
        val permissionsToRequest = unagreedPermissions.toTypedArray()

        // 埋点
        ReportDispatcher.report(
            StringCodec.decode(byteArrayOf(), 163),
            mapOf(StringDecoder.decode(byteArrayOf(), 151) to StringCodec.decode(byteArrayOf(), 221))
        )

        // Both handlers do the same thing: report true to userCallback, then request the rest.
        // Without the special permission, userCallback gets false instead.
        if (hasSpecialPermission) {
            fragment.O000000O(StringDecoder.decode(byteArrayOf(), 11))
                .oO0oooO0 {
                    userCallback.accept(true); requestPermissions(
                    fragment,
                    permissionsToRequest,
                    completion
                )
                }
                .O000000O {
                    userCallback.accept(true); requestPermissions(
                    fragment,
                    permissionsToRequest,
                    completion
                )
                }.oO00000O()
        } else {
            userCallback.accept(false)
            requestPermissions(fragment, permissionsToRequest, completion)
        }
    }

    private fun requestPermissions(
        fragment: ooOO0oO, permissions: Array<String?>,
        completion: ResultCallback2<Boolean?>
    ) {
        // The array is empty when only the special permission was passed in. In that case the
        // method reports the event, stores true and completes with TRUE.
        if (permissions.isEmpty()) {
            // 埋点
            ReportDispatcher.report(
                StringDecoder.decode(byteArrayOf(), 129),
                mapOf(StringCodec.decode(byteArrayOf(), 145) to StringCodec.decode(byteArrayOf(), 19))
            )
            PreferenceStore.putBoolean(StringDecoder.decode(byteArrayOf(), 237), true)
            completion.accept(java.lang.Boolean.TRUE)
            return
        }
        // The array is spread into the varargs call and its returned stream is subscribed below.
        val observable = fragment.O000000O(*permissions)
        // onError stores false and completes FALSE. onNext stores true whatever the value is and
        // passes the emitted result through unchanged, once for each emission.
        observable.subscribeBy(
            onError = {
                // 埋点
                ReportDispatcher.report(
                    StringCodec.decode(byteArrayOf(), 205),
                    mapOf(StringDecoder.decode(byteArrayOf(), 184) to StringCodec.decode(byteArrayOf(), 131))
                )
                PreferenceStore.putBoolean(StringCodec.decode(byteArrayOf(), 130), false)
                completion.accept(java.lang.Boolean.FALSE)
            },
            onNext = { result ->
                // 埋点
                ReportDispatcher.report(
                    StringCodec.decode(byteArrayOf(), 31),
                    mapOf(StringDecoder.decode(byteArrayOf(), 117) to StringDecoder.decode(byteArrayOf(), 230))
                )
                PreferenceStore.putBoolean(StringCodec.decode(byteArrayOf(), 213), true)
                completion.accept(result)
            }
        )
    }
}
