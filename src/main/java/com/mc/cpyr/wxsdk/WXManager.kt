/*
 * Wraps a third-party social login behind a lifecycle-bound manager that loads stored user info,
 * runs a login when asked, and reports a status code plus a WxUserInfo to one ResultCallback.
 * requestAccessToken stores the callback, then either answers from a remote fetch or hands off to
 * login2, which on success calls loginAndDownInfo to fill a WxUserInfo and upload it. The
 * logged-in flag lives in MMKV, and the shared loggedInState LiveData is seeded from it when an
 * instance is built. The lifecycle owner's ON_DESTROY clears the callback, so login results
 * arriving later are dropped.
 */
package com.mc.cpyr.wxsdk

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.brilavan.social.SocialManager
import org.greenrobot.eventbus.EventBus as RxBus
import core.account.wechat.common.model.entity.WxUserInfo
import core.social.callback.SocialCallback
import core.social.callback.SocialResult
import core.support.kit.base.data.remote.RemoteStore
import app.logging.LogManager as LogFactory
import app.base.framework.core.common.provider.AppContextProvider as GsonProvider
import core.support.kit.base.util.rx.ApiClient
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.lang.ref.WeakReference
import java.util.HashMap

class WXManager(context: Context, lifecycleOwner: LifecycleOwner) : LifecycleObserver {

    companion object {

        /**
         * Shared by every instance and posted only from init, so later saveLoggedIn calls change
         * storage but not this value.
         */
        @JvmField
        val loggedInState = MutableLiveData<Boolean>()

        private val logger: LogFactory.Logger
            get() = LogFactory.getLogger(StringDecoder.decode(byteArrayOf(), 27))
    }

    interface ResultCallback {

        fun onResult(code: Int, info: WxUserInfo?)
    }

    /**
     * Read when a login result arrives rather than captured per call, so a later
     * requestAccessToken replaces the target for results still pending.
     */
    private var callback: ResultCallback? = null

    /**
     * Lazy so that the lateinit lifecycleOwner has been assigned in init before ApiClient reads
     * it.
     */
    private val apiClient by lazy {
        ApiClient(this.lifecycleOwner)
    }

    private val gson: Gson by lazy {
        GsonProvider.gson()
    }

    private val storage: MMKV = MMKV.defaultMMKV()

    /**
     * Held weakly so a pending login does not keep the context alive; if it has been collected,
     * the failure toast is skipped.
     */
    private var contextRef = WeakReference<Context>(context)

    private lateinit var lifecycleOwner: LifecycleOwner

    /**
     * The owner is assigned before the observer is added, and the stored flag is posted so
     * observers see it without a login.
     */
    init {
        this.lifecycleOwner = lifecycleOwner
        loggedInState.postValue(isLoggedIn())
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Fetches the saved user info. With [force] set, a WeChat login is started
     * instead of reporting the result to [cb].
     */
    fun requestAccessToken(cb: ResultCallback?, force: Boolean = true) {

        callback = cb

        // The four outcomes are parsed info, a parse error, an empty body and a stream error. Only
        // the first can report 200; the others report -105. With force true, all four start a
        // login, and parsed info is discarded.
        RemoteStore.service().fetch(StringDecoder.decode(byteArrayOf(), 240))
            .compose(apiClient.transformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ json ->
                if (json.isNotEmpty()) {
                    try {
                        val info = gson.fromJson(json, WxUserInfo::class.java)
                        if (force) {
                            login2()
                        } else {
                            cb?.onResult(200, info)
                        }
                    } catch (e: Exception) {
                        logger.error(TextDecoder.decode(byteArrayOf(), 4) + e.message)
                        if (force) {
                            login2()
                        } else {
                            cb?.onResult(-105, null)
                        }
                    }
                } else {
                    logger.debug(TextDecoder.decode(byteArrayOf(), 152))
                    if (force) {
                        login2()
                    } else {
                        cb?.onResult(-105, null)
                    }
                }
            }, { e ->
                logger.error(TextDecoder.decode(byteArrayOf(), 13) + e.message)
                if (force) {
                    login2()
                } else {
                    cb?.onResult(-105, null)
                }
            })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        logger.debug(TextDecoder.decode(byteArrayOf(), 25))

        // Unregisters this instance from the default EventBus and drops the callback, so
        // loginAndDownInfo and login2 report nothing after destroy.
        RxBus.getDefault().unregister(this)
        callback = null
    }

    private fun uploadData(resp: WxUserInfo) {

        // The flag is set before the null check, so it stays true even when openid or the token is
        // missing and nothing is uploaded.
        saveLoggedIn(true)

        val openid = resp.openid
        val token = resp.accessToken
        if (openid == null || token == null) {
            return
        }
        // A nonzero tokenGetAt is kept, while uploadedAt is refreshed on every call.
        if (resp.tokenGetAt == 0L) {
            resp.tokenGetAt = System.currentTimeMillis()
        }
        resp.uploadedAt = System.currentTimeMillis()
        // Only synchronous failures from serializing or building the request reach this catch; the
        // subscription handles success alone.
        try {
            val json = gson.toJson(resp)
            val body = RemoteStore.service().save(
                TextDecoder.decode(byteArrayOf(), 91),
                json
            ).compose(apiClient.transformer())
            body.subscribeBy(onSuccess = {
                logger.debug(StringDecoder.decode(byteArrayOf(), 118))
            })
        } catch (e: Exception) {
            logger.error(TextDecoder.decode(byteArrayOf(), 123) + e.message)
        }
    }

    private fun saveLoggedIn(isLoggedIn: Boolean) {
        storage.encode(TextDecoder.decode(byteArrayOf(), 109), isLoggedIn)
    }

    /**
     * Uses the same key as saveLoggedIn and returns false until a value has been written.
     */
    private fun isLoggedIn(): Boolean {
        return storage.decodeBool(TextDecoder.decode(byteArrayOf(), 109), false)
    }

    private fun loginAndDownInfo() {

        val info = WxUserInfo()
        // Platform id 1 matches the one passed to login in login2. A null result is only logged,
        // and the callback is not invoked.
        SocialManager.getInstance().updateUserInfo(1, object : SocialCallback {
            override fun onResult(result: SocialResult?) {
                if (result != null) {
                    val map = HashMap<String, String>()
                    result.writeTo(map)
                    logger.info(TextDecoder.decode(byteArrayOf(), 229) + map + "]")

                    info.openid = map[TextDecoder.decode(byteArrayOf(), 42)]
                    info.accessToken = map[StringDecoder.decode(byteArrayOf(), 87)]
                    info.unionid = map[TextDecoder.decode(byteArrayOf(), 36)]
                    info.refreshToken = map[StringDecoder.decode(byteArrayOf(), 194)]
                    info.expiresIn = map[TextDecoder.decode(byteArrayOf(), 35)]
                    // A missing key gives null, but a value that is not a number falls back to 1,
                    // so "x" becomes 1.
                    info.gender = try {
                        map[StringDecoder.decode(byteArrayOf(), 120)]?.toInt()
                    } catch (e: Exception) {
                        1
                    }
                    info.nickname = map[StringDecoder.decode(byteArrayOf(), 39)]
                    info.province = map[StringDecoder.decode(byteArrayOf(), 29)]
                    info.city = map[StringDecoder.decode(byteArrayOf(), 177)]

                    // The order is flag, then callback with 200, then upload, so the caller gets
                    // the info before the upload starts.
                    saveLoggedIn(true)

                    callback?.onResult(200, info)

                    uploadData(info)
                } else {
                    logger.error(TextDecoder.decode(byteArrayOf(), 30))
                }
            }
        })
    }

    private fun login2() {

        SocialManager.getInstance().login(1, object : SocialCallback {

            override fun onResult(result: SocialResult?) {

                logger.debug(StringDecoder.decode(byteArrayOf(), 91) + result + "]")

                // Only code 1 counts as success. A null result skips the toast but still reports
                // -104.
                if (result != null && result.code() == 1) {
                    loginAndDownInfo()
                    return
                }

                logger.debug(StringDecoder.decode(byteArrayOf(), 234) + result?.message() + ']')

                result?.let {
                    contextRef.get()?.let { context ->
                        Toast.makeText(context, result.message(), Toast.LENGTH_SHORT).apply {
                            show()
                        }
                    }
                }

                callback?.onResult(-104, null)
            }
        })
    }
}
