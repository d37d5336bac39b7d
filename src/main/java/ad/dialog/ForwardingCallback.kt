/*
 * Passes only each ad event's status on to the wrapped callback; with a null callback, events are
 * dropped.
 */
package ad.dialog

import app.ad.presenter.request.AdRequest
import app.ad.presenter.state.AdEvent
import app.data.model.ResultCallback2
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class ForwardingCallback(private val callback: ResultCallback2<AdStatus?>?) : ResultCallback2<AdEvent<AdRequest>> {

    override fun accept(result: AdEvent<AdRequest>) {
        callback?.accept(result.status)
    }
}
