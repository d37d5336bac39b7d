/*
 * Contract for an ad source: fetchAd requests ads for a placement, getAdCount reports how many are
 * ready, and loadAd shows one in a host and reports its events to the listener.
 */
package app.ads.loader.core

import app.ad.presenter.state.AdEvent
import app.ad.presenter.request.AdRequest
import app.ads.core.common.nativead.modal.ModalController
import app.ads.core.common.nativead.modal.ModalHost
import app.data.model.ResultCallback2

public interface AdProvider {
    public abstract fun fetchAd(placementId: String, eventListener: ResultCallback2<AdEvent<AdRequest>>): Boolean

    public abstract fun getAdCount(placementId: String): Int

    public abstract fun loadAd(request: AdRequest, host: ModalHost, eventListener: ResultCallback2<AdEvent<AdRequest>>): ModalController?
}
