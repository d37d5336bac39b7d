/*
 * Runs one ad load and reports through a Callback listener, turning load outcomes into
 * LOAD_SUCCESS or ERROR. Success and failure both pass through notifyStatus, which falls back to
 * AdCache when no response is held, while other statuses go straight to the listener. Any response
 * set on the task is locked. Cancelling stops the timer, submits the task to AdLoadManager and
 * reports the held response's adParam to AdManager. Release restarts the timer from the request's
 * timeInMillis and requeues the task.
 */
package app.ad.load

import ad.manager.core.AdManager
import ad.nativead.wrapper.NativeAdWrapper
import app.ad.cache.ready.AdCache
import ad.loader.AdLoadManager
import app.ad.presenter.LogLevel
import app.ad.presenter.request.AdRequest
import app.ad.presenter.request.Record
import app.data.model.Callback
import app.logging2.Logger
import app.logging.log
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * 广告加载任务，结果通过 [listener] 回调
 *
 * @param adParam 广告请求配置
 * @param key2 广告位标识
 */
class AdLoadTask(
    adParam: AdRequest,
    key2: Record,
    private val listener: Callback<AdStatus, String>
) : BaseAdSession(adParam, key2) {

   override val key: Record = key2
   override val request: AdRequest = adParam
   override val logTag: String = StringDecoder.decode(byteArrayOf(), 19) + key.name + "]"

   override val timeout: Int
      get() = request.retryCount

   override val state: Int
      get() = request.resultCode

   private fun notifyStatus(status: AdStatus) {
      var isSuc = true
      var msg = ""
      if (response == null) {
         /// 缓存中找
         val cache = AdCache.instance.loadAd(key)
         if (cache != null) {
            response = cache
         } else {
            isSuc = false
            // Here status is only LOAD_SUCCESS or LOAD_FAILED, so a reported failure keeps msg
            // empty, while a claimed success with nothing found gets a message naming the key.
            if (status != AdStatus.LOAD_FAILED) {
               msg = StringDecoder.decode(byteArrayOf(), 134) + this.key.name + ByteStringDecoder.decode(byteArrayOf(), 184)
            }
         }
      }

      Logger.log(LogLevel.DEBUG, logTag, StringDecoder.decode(byteArrayOf(), 78) + isSuc + StringDecoder.decode(byteArrayOf(), 240) + msg)

      // For example, LOAD_FAILED with a cached ad for the key leaves isSuc true, so the listener
      // receives LOAD_SUCCESS.
      if (isSuc) {
         listener.onResult(AdStatus.LOAD_SUCCESS, msg)
      } else {
         listener.onResult(AdStatus.ERROR, msg)
      }
   }

   override fun setResponse(adResp: NativeAdWrapper?) {
      super.setResponse(adResp)
      // 缓存中的对象不允许销毁
      adResp?.isLocked = true
   }

   override fun updateStatus(newStatus: AdStatus, msg: String) {
      Logger.log(LogLevel.DEBUG, logTag, StringDecoder.decode(byteArrayOf(), 7) + newStatus + StringDecoder.decode(byteArrayOf(), 250) + msg)
      when (newStatus) {
         AdStatus.LOAD_SUCCESS, AdStatus.LOAD_FAILED -> {
            notifyStatus(newStatus)
         }
         else -> {
            listener.onResult(newStatus, msg)
         }
      }
   }

   override fun cancelResponse() {
      super.cancelResponse()
      cancelTimer()
      AdLoadManager.instance.submit(this)


      // The report runs only if response is still non-null after super.cancelResponse().
      response?.also {
         AdManager.getInstance().report(it.adParam)
      }
   }

   override fun release() {
      // 重新计时并加入加载队列
      startTimer(request.timeInMillis)
      // Unlike the fixed delay in AdTask, this delay comes from the request.
      AdLoadManager.instance.requeue(this)

   }

}
