/*
 * Forwards an ad session's status changes as AdEvent objects to an optional consumer. When loading
 * ends, it first tries to fill a missing response from AdCache, reports the result, then cancels
 * the response. Failure and close statuses also cancel the response before being forwarded. On
 * release the task restarts its timer and goes back into the AdLoadManager queue.
 */
package app.ad.cache.ready

import app.ad.load.BaseAdSession
import ad.loader.AdLoadManager
import app.ad.presenter.LogLevel
import app.ad.presenter.request.AdRequest
import app.ad.presenter.request.Record
import app.ad.presenter.state.AdEvent
import app.data.model.ResultCallback2
import app.logging2.Logger
import app.logging.log
import app.util.text.codec.strings.ByteStringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus

class AdTask(
   adParam: AdRequest,
   key2: Record,
   private val consumer: ResultCallback2<AdEvent<AdRequest>>? = null
) : BaseAdSession(adParam, key2) {

   override val key: Record = key2
   override val request: AdRequest = adParam
   override val logTag: String = ByteStringDecoder.decode(byteArrayOf(), 187) + key.name + "]"

   /**
    * Read from the request on each access, so later changes to retryCount or resultCode show up
    * here.
    */
   override val timeout: Int
      get() = request.retryCount

   override val state: Int
      get() = request.resultCode

   private fun notifyStatus() {
      var isSuc = true
      var msg = ""

      // AdCache is consulted only when no response arrived; an existing response counts as success
      // with an empty message.
      if (response == null) {
         /// 缓存中找
         val cache = AdCache.instance.loadAd(key)
         if (cache != null) {
            response = cache
         } else {
            isSuc = false
            msg = ByteStringDecoder.decode(byteArrayOf(), 249) + this.key.name + "]"
         }
      }

      Logger.log(LogLevel.DEBUG, logTag, ByteStringDecoder.decode(byteArrayOf(), 166) + isSuc + ByteStringDecoder.decode(byteArrayOf(), 233) + msg)

      // The LOAD_END event goes out whether or not the cache supplied an ad; only msg tells the
      // consumer it failed, and nothing is sent if consumer is null.
      AdStatus.LOAD_END.toApiStatus()?.let {
         consumer?.accept(AdEvent(request, it, msg))
      }
   }

   override fun updateStatus(newStatus: AdStatus, msg: String) {
      when (newStatus) {
         AdStatus.LOAD_END -> {
            notifyStatus()
            cancelResponse()
            // Returning skips the generic forwarding below, which would otherwise emit LOAD_END a
            // second time.
            return // 必须return 结尾已经进行处理
         }
         AdStatus.LOAD_FAILED, AdStatus.SHOW_FAILED, AdStatus.CLOSE, AdStatus.ERROR -> {
            cancelResponse()
         }
         else -> {
         }
      }

      newStatus.toApiStatus()?.let {
         consumer?.accept(AdEvent(request, it, msg))
      }
   }

   override fun cancelResponse() {
      super.cancelResponse()
   }

   override fun release() {
      // 重新计时并加入加载队列
      startTimer(60000L)
      AdLoadManager.instance.enqueue(this)
   }

   companion object {
   }

}
