/*
 * Turns entries from the Baidu native CPU SDK into the app's Item model and sends SDK events back
 * into the app. CpuAdListener receives a load result, runs toAdItems on it and passes at most one
 * Resource to its callback. Each produced item except type 5 carries a sourceRef. Invoking that
 * sourceRef with a TransitionInfo calls registerInteraction, which attaches a CpuStatusCallback.
 * That callback logs SDK status events and forwards one performance event to the LifecycleCallback
 * that Session returns for the TransitionInfo label.
 */
package app.ad.banner.view

import android.content.Context
import app.ad.presenter.request.AdRequest
import app.config.Item
import app.config.KeyValue
import app.config.LifecycleCallback
import app.config.TransitionInfo
import app.data.model.Resource
import app.data.model.ResultCallback2
import app.fragment.router.AppContext
import app.logging2.log
import app.media.screen.RouteKey
import app.media.screen.Session
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as ByteTextDecoder
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import java.util.concurrent.atomic.AtomicBoolean

object CpuAdBridge {

    init {
        ByteStringDecoder.decode(byteArrayOf(), 209)
    }

    /**
     * Status callback that the SDK calls for one registered item; sessionId selects the
     * LifecycleCallback that receives forwarded events.
     */
    class CpuStatusCallback(
        val context: Context,
        val sessionId: String,
        private val item: Item
    ) : IBasicCPUData.CpuNativeStatusCB {

        /**
         * Looked up on first use rather than at construction; a null result turns forwarding into
         * a no-op.
         */
        private val manager by lazy {
            Session.instance.getCallback(sessionId)
        }

        override fun onAdStatusChanged(oAid: String?, aStatus: Int) {
            RouteKey.log(
                ByteTextDecoder.decode(byteArrayOf(), 207),
                ByteStringDecoder.decode(byteArrayOf(), 1) + oAid + ByteTextDecoder.decode(byteArrayOf(), 33) + aStatus
            )
        }

        override fun onPermissionShow() {
            RouteKey.log(ByteTextDecoder.decode(byteArrayOf(), 203), ByteTextDecoder.decode(byteArrayOf(), 206))
        }

        override fun onPermissionClose() {
            RouteKey.log(ByteStringDecoder.decode(byteArrayOf(), 166), ByteStringDecoder.decode(byteArrayOf(), 73))
        }

        override fun onAdDownloadWindowShow() {
            RouteKey.log(ByteTextDecoder.decode(byteArrayOf(), 26), ByteStringDecoder.decode(byteArrayOf(), 159))
        }

        override fun onPrivacyClick() {
            RouteKey.log(ByteTextDecoder.decode(byteArrayOf(), 111), ByteTextDecoder.decode(byteArrayOf(), 212))
        }

        override fun onPrivacyLpClose() {
            RouteKey.log(ByteStringDecoder.decode(byteArrayOf(), 53), ByteStringDecoder.decode(byteArrayOf(), 134))
        }

        /**
         * Only a performance type equal to the fixed string is forwarded, and every type is logged
         * afterwards. Items that toAdItems mapped as type 4 are reported through onItemUnbound
         * with a new AdRequest, and all other items through onItemSelected with the item itself.
         */
        override fun onNotifyPerformance(type: String?) {
            if (type == ByteTextDecoder.decode(byteArrayOf(), 181)) {
                if (item.type == 4) {
                    manager?.onItemUnbound(context, AdRequest(ByteStringDecoder.decode(byteArrayOf(), 190)))
                } else {
                    manager?.onItemSelected(context, item)
                }
            }
            RouteKey.log(
                ByteStringDecoder.decode(byteArrayOf(), 93),
                ByteTextDecoder.decode(byteArrayOf(), 136) + type
            )
        }
    }

    /**
     * Returns a new list, which is empty for null or empty input. Each entry is logged and skipped
     * when its SDK type equals a fixed string and Session is not in debug mode, so the result can
     * be shorter than the input or empty.
     */
    fun toAdItems(sub: KeyValue, itemList: List<IBasicCPUData>?): List<Item> {
        val list = mutableListOf<Item>()
        if (itemList == null || itemList.isEmpty()) {
            return list
        }
        for (item in itemList) {
            RouteKey.log(
                ByteStringDecoder.decode(byteArrayOf(), 241),
                ByteTextDecoder.decode(byteArrayOf(), 210) + item.title + ByteStringDecoder.decode(byteArrayOf(), 52) + item.type
            )
            if (item.type == ByteTextDecoder.decode(byteArrayOf(), 156) && !Session.instance.debugMode) {
                continue
            }
            // Fields are filled as written, not by matching names: title goes to key, desc to
            // version, author to description, updateTime to author, contentClickUrl to title, and
            // so on. Readers of these Item fields rely on this mapping.
            val adItem = Item()
            adItem.key = item.title
            adItem.version = item.desc
            adItem.description = item.author
            adItem.author = item.updateTime
            adItem.title = item.contentClickUrl
            adItem.fallbackName = ByteTextDecoder.decode(byteArrayOf(), 42)
            adItem.locked = item.isNeedDownloadApp()
            adItem.label = item.baiduLogoUrl
            adItem.imageUrl = item.brandName

            adItem.ignoreLong(item.hotId)
            adItem.category = item.hotWord
            val imgUrl = item.image
            if (imgUrl != null) {
                adItem.ignoreString(ByteStringDecoder.decode(byteArrayOf(), 163) + imgUrl)
            }
            adItem.ignoreDouble(item.score)
            adItem.extra = sub
            val itemType = item.type

            // The SDK type string picks the Item type: the first branch gives 4, the second 5, and
            // the third 3 with the thumbnail as the only tag.
            when (itemType) {
                ByteTextDecoder.decode(byteArrayOf(), 228) -> {
                    val imgs = item.imageUrls
                    // Prefers the large image list and falls back to the small list when the large
                    // one is null or empty.
                    adItem.tags = if (imgs != null && imgs.isNotEmpty()) {
                        item.imageUrls
                    } else {
                        item.smallImageUrls
                    }
                    adItem.type = 4
                }

                ByteStringDecoder.decode(byteArrayOf(), 37) -> {
                    adItem.type = 5
                }

                ByteTextDecoder.decode(byteArrayOf(), 232) -> {
                    adItem.tags = mutableListOf(item.thumbUrl)
                    adItem.type = 3
                }

                else -> {
                    val imgs = item.imageUrls
                    val images = if (imgs != null && imgs.isNotEmpty()) {
                        item.imageUrls
                    } else {
                        item.smallImageUrls
                    }
                    // Example: an empty imageUrls and three smallImageUrls give those three as
                    // tags and type 1; both lists null give null tags, size 0 and type 0.
                    val size = images?.size ?: 0
                    adItem.tags = images
                    adItem.type = if(size > 0) 1 else 0
                }
            }

            // Type 5 items get no sourceRef, so they are never registered with the SDK for views
            // or status callbacks.
            if (adItem.type != 5) {
                adItem.sourceRef = ResultCallback2 {
                    registerInteraction(item, adItem, it)
                }
            }
            list.add(adItem)
        }
        return list
    }

    /**
     * Binds the SDK entry to the views in the TransitionInfo; the status callback uses the
     * anchor's context and treats the label as the session id for its lookup.
     */
    private fun registerInteraction(
        item: IBasicCPUData,
        adItem: Item,
        it: TransitionInfo
    ) {
        item.registerViewForInteraction(
            it.anchor,
            it.sharedViews,
            it.targetViews,
            CpuStatusCallback(it.anchor.context, it.label, adItem)
        )
    }

    /**
     * Load listener for one placement; placeId selects the LifecycleCallback, and sub becomes the
     * extra of every produced item.
     */
    class CpuAdListener(
        private val placeId: String,
        private val sub: KeyValue,
        private val callback: ResultCallback2<Resource<List<Item>>>,
    ) : NativeCPUManager.CPUAdListener {

        /**
         * Set by whichever of onAdLoaded or onAdError wins the compareAndSet, so callback is
         * called at most once even if the SDK reports both outcomes or repeats one.
         */
        private val finished = AtomicBoolean(false)

        private val manager: LifecycleCallback? by lazy {
            Session.instance.getCallback(placeId)
        }

        override fun onAdLoaded(itemList: List<IBasicCPUData>?) {
            if (finished.compareAndSet(false, true)) {
                // A null or empty list is reported as a status resource with a fixed message, not
                // as success.
                if (itemList.isNullOrEmpty()) {
                    callback.accept(Resource.createWithStatus(message = ByteTextDecoder.decode(byteArrayOf(), 127)))
                } else {
                    // If every entry is filtered out, this is still delivered as success with zero
                    // items.
                    val items = toAdItems(sub, itemList)
                    RouteKey.log(
                        ByteTextDecoder.decode(byteArrayOf(), 224),
                        ByteTextDecoder.decode(byteArrayOf(), 58) + items.size
                    )
                    callback.accept(Resource.success(items))
                }
            }
        }

        /**
         * Logging happens before the guard, so an error that arrives after completion is logged
         * but not delivered.
         */
        override fun onAdError(reason: String?, errorCode: Int) {
            RouteKey.log(
                ByteTextDecoder.decode(byteArrayOf(), 188),
                ByteTextDecoder.decode(byteArrayOf(), 70) + reason + ByteTextDecoder.decode(byteArrayOf(), 243) + errorCode
            )
            if (finished.compareAndSet(false, true)) {
                // A null reason is replaced by a fixed message, and errorCode is kept.
                callback.accept(Resource.createWithStatus(errorCode, reason ?: ByteStringDecoder.decode(byteArrayOf(), 89)))
            }
        }

        override fun onExitLp() {
            RouteKey.log(ByteStringDecoder.decode(byteArrayOf(), 106), ByteTextDecoder.decode(byteArrayOf(), 134))

            // Leaving the landing page notifies the placement's callback with a new blank Item,
            // not with a loaded one.
            manager?.onItemDeselected(AppContext.context, Item())
        }

        /**
         * Acts only when the entry under one fixed key equals a fixed value and the entry under a
         * second key equals another; only then is onItemUnbound reported with a new AdRequest.
         */
        override fun onLpCustomEventCallBack(p0: HashMap<String, Any>?, listener: NativeCPUManager.DataPostBackListener?) {
            if (p0?.get(ByteStringDecoder.decode(byteArrayOf(), 14)) != ByteTextDecoder.decode(byteArrayOf(), 29)) {
                return
            }
            val label = p0?.get(ByteTextDecoder.decode(byteArrayOf(), 27))
            if (label == ByteStringDecoder.decode(byteArrayOf(), 220)) {
                manager?.onItemUnbound(AppContext.context, AdRequest(ByteStringDecoder.decode(byteArrayOf(), 185)))
            }
        }

        /**
         * These remaining SDK events are only logged and change no state.
         */
        override fun onVideoDownloadSuccess() {
            RouteKey.log(ByteStringDecoder.decode(byteArrayOf(), 143), ByteStringDecoder.decode(byteArrayOf(), 241))
        }

        override fun onVideoDownloadFailed() {
            RouteKey.log(ByteStringDecoder.decode(byteArrayOf(), 117), ByteTextDecoder.decode(byteArrayOf(), 179))
        }

        override fun onDisLikeAdClick(reasonCode: Int, reason: String?) {
            RouteKey.log(
                ByteTextDecoder.decode(byteArrayOf(), 6),
                ByteTextDecoder.decode(byteArrayOf(), 77) + reasonCode + ByteStringDecoder.decode(byteArrayOf(), 173) + reason
            )
        }
    }

}
