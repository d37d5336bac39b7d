/*
 * Implements AdProvider by looking up a placement id in the top task of ConfigHolder.Provider and
 * then showing an ad session in a host view, starting a fetch task, or counting cached ads. Each
 * entry point first reads topTask and then finds the record with findByField(id, 0). A missing
 * config or record is logged through SharedStrings.instance.error. For loadAd and fetchAd it is
 * also sent to the callback as an AdEvent with AdStatus.ERROR. The factory keeps no state between
 * calls, so results reach the caller through the return value, the callback, or both.
 */
package ad.session

import app.ads.loader.core.AdProvider
import app.ads.loader.core.ConfigHolder
import app.ads.loader.core.AppSettingsStore as SharedStrings
import app.ad.presenter.state.AdEvent
import app.ad.presenter.request.AdRequest
import app.ads.core.common.nativead.modal.ModalHost as AdHostView
import app.ads.core.common.nativead.modal.ModalController
import app.data.model.ResultCallback2 as ResultCallback
import app.ad.cache.ready.AdCache
import app.ad.cache.ready.AdTask
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AbstractSession
import com.vellafen.apiimpl.ad.AdSession

class AdSessionFactory : AdProvider {
    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 102)
        }
    }

    /**
     * The session is returned as a ModalController only when it shows in host. Every failure path
     * logs, sends an ERROR event to callback and returns null, so a caller sees the failure both
     * ways.
     */
    override fun loadAd(request: AdRequest, host: AdHostView, callback: ResultCallback<AdEvent<AdRequest>>): ModalController? {
        val provider = ConfigHolder.Provider
        val config = provider.instance.topTask
        if (config == null) {
            SharedStrings.instance.error(
                ByteStringDecoder.decode(byteArrayOf(), 251),
                StringDecoder.decode(byteArrayOf(), 176)
            )
            callback.accept(AdEvent(request, AdStatus.ERROR, ByteStringDecoder.decode(byteArrayOf(), 236)))
            return null
        }
        val record = config.findByField(request.placementId, 0)
        if (record == null) {
            SharedStrings.instance.error(
                ByteStringDecoder.decode(byteArrayOf(), 154),
                StringDecoder.decode(byteArrayOf(), 210) + request.placementId + StringDecoder.decode(
                    byteArrayOf(),
                    43
                )
            )
            callback.accept(
                AdEvent(
                    request,
                    AdStatus.ERROR,
                    ByteStringDecoder.decode(byteArrayOf(), 145) + request.placementId + StringDecoder.decode(
                        byteArrayOf(),
                        213
                    )
                )
            )
            return null
        }
        // A non-positive timeInMillis is replaced by the provider's timeout for the record's type,
        // so 0 or -1 becomes getTimeout(record.type) while 5000 is kept. The caller's request
        // object is changed in place.
        if (request.timeInMillis<=0) {
            request.timeInMillis = provider.instance.getTimeout(record.type);
        }
        // AdSession gets the request with its timeout already settled and the same callback, so it
        // can report its own outcome after this method returns.
        val session: AbstractSession = AdSession(request, record, callback)
        // A false result from show(host) sends control to the error branch below, and the session
        // is dropped without being returned.
        if (session.show(host)) {
            return session
        } else {
            SharedStrings.instance.error(
                StringDecoder.decode(byteArrayOf(), 253),
                StringDecoder.decode(byteArrayOf(), 184) + request.placementId + ByteStringDecoder.decode(
                    byteArrayOf(),
                    223
                )
            )
            callback.accept(
                AdEvent(
                    request,
                    AdStatus.ERROR,
                    StringDecoder.decode(byteArrayOf(), 44) + request.placementId + ByteStringDecoder.decode(byteArrayOf(), 192)
                )
            )
            return null
        }
    }

    /**
     * The Boolean only reports that both config and record were found before the task was built
     * and released. Anything later reaches callback through the task, not through this return
     * value.
     */
    override fun fetchAd(id: String, callback: ResultCallback<AdEvent<AdRequest>>): Boolean {
        // The request is built from the id alone so that the ERROR events below have a request to
        // carry.
        val request=AdRequest(id)
        val config = ConfigHolder.Provider.instance.topTask
        if (config == null) {
            SharedStrings.instance.error(
                StringDecoder.decode(byteArrayOf(), 77),
                StringDecoder.decode(byteArrayOf(), 113)
            )
            callback.accept(
                AdEvent(
                    request,
                    AdStatus.ERROR,
                    StringDecoder.decode(byteArrayOf(), 104)
                )
            )
            return false
        }
        val record = config.findByField(id, 0)
        if (record == null) {
            SharedStrings.instance.error(
                ByteStringDecoder.decode(byteArrayOf(), 8),
                StringDecoder.decode(byteArrayOf(), 249) + id + ByteStringDecoder.decode(
                    byteArrayOf(),
                    194
                )
            )
            callback.accept(
                AdEvent(
                    request,
                    AdStatus.ERROR,
                    ByteStringDecoder.decode(byteArrayOf(), 151) + id + StringDecoder.decode(byteArrayOf(), 180)
                )
            )
            return false
        }
        // The task gets the same callback, so both the error paths above and the task report
        // through one channel.
        val task = AdTask(request, record, callback)
        task.release()
        return true
    }

    /**
     * The method returns 0 when the config is missing, when the record is missing, and when the
     * cache holds none, so the caller cannot tell these cases apart. No callback is involved, and
     * failures are only logged.
     */
    override fun getAdCount(id: String): Int {
        val config = ConfigHolder.Provider.instance.topTask
        if (config == null) {
            SharedStrings.instance.error(
                StringDecoder.decode(byteArrayOf(), 48),
                StringDecoder.decode(byteArrayOf(), 63)
            )
            return 0
        }
        val record = config.findByField(id, 0)
        if (record == null) {
            SharedStrings.instance.error(
                StringDecoder.decode(byteArrayOf(), 168),
                ByteStringDecoder.decode(byteArrayOf(), 158)
            )
            return 0
        }
        // The count comes from the shared AdCache.instance for the resolved record, not for the
        // raw id.
        val engine = AdCache.instance
        return engine.countAvailable(record)
    }
}
