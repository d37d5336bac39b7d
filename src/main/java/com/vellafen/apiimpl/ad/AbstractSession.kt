package com.vellafen.apiimpl.ad

import app.ad.load.BaseAdSession
import app.ad.presenter.request.AdRequest
import app.ad.presenter.request.Record
import app.ads.core.common.nativead.modal.ModalController
import app.ads.core.common.nativead.modal.ModalHost

/** An ad request that is shown in a host; the caller may move it to another host or close it. */
abstract class AbstractSession(request: AdRequest, key: Record) : BaseAdSession(request, key), ModalController {

    /** Shows the placement's ad in [host]; false when the host has nowhere to put it. */
    abstract fun show(host: ModalHost): Boolean
}
