/*
 * Hosts one full-screen ad load and reports its outcome to a single caller through a callback held
 * in the companion object. startActivity stores the callback and launches the activity with an
 * AdParams extra. initView reads the extra back, and loadAd hands the ad id and the layout's ad
 * container to AdManager; bindAdRequest configures the request and handleAdResult receives each
 * event. Non-terminal events go straight to the callback, while error or close events are saved
 * and delivered once from onDestroy, which also clears the callback slot.
 */
package com.vellafen.api.biz.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.startup.autosize.ComponentIds
import app.ads.loader.core.AdManager
import app.ad.presenter.state.AdEvent
import app.ad.presenter.request.AdRequest
import app.host.view.GroupHost
import app.logging.log
import app.data.model.ResultCallback2
import app.sdk.lib.databinding.AdLayoutBinding
import app.base.ui.DefaultApiViewModel
import app.base.ui.adapter.BaseVmActivity
import app.logging2.Logger
import app.ad.presenter.LogLevel
import app.fragment.router.WindowUtils
import app.util.text.codec.strings.StringDecoder as AltStringDecoder
import app.util.text.codec.strings.ByteStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ui.ad.LottieAdButtonHolder as ooOoO0o0

class AdActivity : BaseVmActivity<AdLayoutBinding, DefaultApiViewModel>() {

    companion object {

        init {
            // 调用解码器，结果不使用
            ByteStringDecoder.decode(byteArrayOf(), 135)
            AltStringDecoder.decode(byteArrayOf(), 115)
        }

        /**
         * 异步回传广告加载结果
         */
        private var callback: ResultCallback2<AdEvent<AdRequest>>? = null

        /**
         * Only one launch may be pending: while a callback is stored, a new caller gets an
         * immediate ERROR event with an empty request id, and no activity is started. A null
         * callback leaves the slot empty, so it does not block later launches.
         */
        fun startActivity(
            context: Context,
            params: AdParams,
            callback: ResultCallback2<AdEvent<AdRequest>>?
        ) {
            if (this.callback != null) {
                callback?.accept(
                    AdEvent(AdRequest(""), AdStatus.ERROR, ByteStringDecoder.decode(byteArrayOf(), 44))
                )
                return
            }
            this.callback = callback

            val intent = Intent(context, AdActivity::class.java)
            intent.putExtra(ByteStringDecoder.decode(byteArrayOf(), 232), params)
            // Starting an activity from a non-Activity context, such as an application context,
            // requires FLAG_ACTIVITY_NEW_TASK on Android.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * The extra is added only when both description and title are non-empty, with the
         * description as the key and the title as the value; description "k" with title "" adds
         * nothing.
         */
        private fun bindAdRequest(adParams: AdParams, request: AdRequest) {
            request.secondaryListener = ooOoO0o0()
            val keyword = adParams.description
            val hintText = adParams.title
            if (!keyword.isNullOrEmpty() && !hintText.isNullOrEmpty()) {
                request.putExtra(keyword, hintText)
            }
        }

        private fun handleAdResult(
            activity: AdActivity,
            params: AdParams,
            result: AdEvent<AdRequest>
        ) {
            Logger.log(LogLevel.DEBUG,
                AltStringDecoder.decode(byteArrayOf(), 165),
                ByteStringDecoder.decode(byteArrayOf(), 237) + result
            )
            // Events that arrive after the activity is finishing or destroyed are dropped
            // entirely, including the callback forward below.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            when (result.status) {
                AdStatus.SHOW_SUCCESS -> {
                    activity.binding.loadingView.visibility = View.GONE
                    // Setting closable here changes which message onDestroy uses when no terminal
                    // event was saved.
                    params.closable = true
                }
                // Terminal events are not forwarded here; they are kept in result so that
                // onDestroy delivers exactly one final event and clears the callback.
                AdStatus.ERROR, AdStatus.CLOSE -> {
                    activity.result = result
                    activity.finish()
                    return
                }
                else -> Unit
            }
            // Every other status, including SHOW_SUCCESS, reaches the callback, possibly more than
            // once per load.
            callback?.accept(result)
        }
    }

    private var params: AdParams? = null

    /**
     * Holds the terminal event for onDestroy to report; null means none arrived.
     */
    private var result: AdEvent<AdRequest>? = null
    private var resume: Boolean = false

    override fun createViewModel(): DefaultApiViewModel {
        return ViewModelProvider(this)[DefaultApiViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return ComponentIds.itemRoot
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Reads the extra under the same key that startActivity writes it with. A missing extra or
        // one of another type leaves params null, and loadAd treats that as a failure.
        params = intent.getParcelableExtra<Parcelable>(ByteStringDecoder.decode(byteArrayOf(), 232)) as? AdParams
        loadAd()
    }

    override fun initListener() {
        WindowUtils.enableImmersiveMode(window)
        this.actionBar?.hide()
        this.supportActionBar?.hide()

        val value = params
        // The loading view is hidden only when params exist and enabled is false; null params
        // leave it visible.
        if (value != null && !value.enabled) {
            binding.loadingView.visibility = View.GONE
        }
    }

    override fun initData() {
    }

    private fun loadAd() {
        val value = params
        val adId = value?.adId
        // Without params or a non-empty ad id, the activity finishes at once, and onDestroy then
        // reports an ERROR event to the caller.
        if (value == null || adId.isNullOrEmpty()) {
            Logger.log(LogLevel.DEBUG,
                AltStringDecoder.decode(byteArrayOf(), 85),
                ByteStringDecoder.decode(byteArrayOf(), 64) + value +
                    ByteStringDecoder.decode(byteArrayOf(), 35) + adId +
                    AltStringDecoder.decode(byteArrayOf(), 122)
            )
            finish()
            return
        }
        AdManager.getInstance().loadAdWithSetup(
            adId,
            GroupHost(binding.adContainer),
            this,
            { bindAdRequest(value, it) },
            { handleAdResult(this, value, it) }
        )
    }

    /**
     * The callback is read and cleared before it is invoked, so a startActivity call made from
     * inside it is not refused.
     */
    override fun onDestroy() {
        super.onDestroy()
        val cb = callback
        callback = null
        if (cb != null) {
            val message = if (params?.closable == true) {
                AltStringDecoder.decode(byteArrayOf(), 253)
            } else {
                ByteStringDecoder.decode(byteArrayOf(), 234)
            }
            // With no saved event, an ERROR event is built from the params' ad id, or "" if there
            // are no params, and its message depends on closable.
            val adResult = result ?: AdEvent(AdRequest(params?.adId ?: ""), AdStatus.ERROR, message)
            cb.accept(adResult)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initView(null)
    }

    override fun onResume() {
        super.onResume()
        // Every onResume after the first one finishes the activity, so leaving the screen and
        // coming back ends it.
        if (resume) {
            finish()
        }
        resume = true
    }

    /**
     * Equality and hashing use only adId, so two instances that differ only in title or flags
     * compare equal.
     */
    class AdParams(val adId: String) : Parcelable {
        // 为 false 时隐藏加载视图
        var enabled = true

        // 广告标题
        var title: String? = null

        // 广告描述
        var description: String? = null

        // 是否可以关闭
        var closable = false

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match the read order in createFromParcel; the booleans are stored
         * as the ints 1 and 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(adId)
            dest.writeInt(if (enabled) 1 else 0)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeInt(if (closable) 1 else 0)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdParams) return false

            if (adId != other.adId) return false

            return true
        }

        override fun hashCode(): Int {
            return adId.hashCode()
        }

        override fun toString(): String {
            return AltStringDecoder.decode(byteArrayOf(), 111) + adId + ")"
        }

        companion object CREATOR : Parcelable.Creator<AdParams> {
            override fun createFromParcel(parcel: Parcel): AdParams {
                // A null ad id string becomes "", and any non-zero int reads back as true.
                return AdParams(adId = parcel.readString().orEmpty()).apply {
                    enabled = parcel.readInt() != 0
                    title = parcel.readString()
                    description = parcel.readString()
                    closable = parcel.readInt() != 0
                }
            }

            override fun newArray(size: Int): Array<AdParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
