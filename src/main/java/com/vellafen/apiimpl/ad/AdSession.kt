/*
 * Runs one ad request through its host: show attaches the host, starts the timer and either
 * displays a cached ad or requeues the request. Every later status passes through updateStatus,
 * which reports it first and reacts second. On LOAD_SUCCESS it displays the cached ad, failures
 * become errors, and CLOSE or ERROR release the session.
 */
package com.vellafen.apiimpl.ad

import ad.loader.AdLoadManager
import ad.nativead.wrapper.ADContainer
import ad.nativead.wrapper.NativeAdWrapper
import app.ad.cache.ready.AdCache
import app.ad.presenter.request.AdRequest
import app.ad.presenter.request.Record
import app.ad.presenter.state.AdEvent
import app.ads.core.common.nativead.modal.ModalHost
import app.data.model.ResultCallback2
import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * Shows one placement's ad in a host: a cached ad at once, otherwise the ad that the loader
 * brings (LOAD_SUCCESS). Every status of the request, up to CLOSE or ERROR, goes to [callback].
 */
class AdSession(
    request: AdRequest,
    key: Record,
    private val callback: ResultCallback2<AdEvent<AdRequest>>
) : AbstractSession(request, key) {

    private val container = ADContainer()

    override val timeout: Int
        get() = request.retryCount

    override val state: Int
        get() = request.resultCode

    override fun show(host: ModalHost): Boolean {
        // A host with no parent is refused before anything is set or started, so a false return
        // leaves the session untouched.
        if (host.getParent() == null) {
            return false
        }
        container.setHost(host)
        startTimer(request.timeInMillis)
        val cached = AdCache.instance.loadAd(key)
        if (cached != null) {
            display(cached)
        } else {
            AdLoadManager.instance.requeue(this)
        }
        return true
    }

    private fun display(ad: NativeAdWrapper) {
        setResponse(ad)
        if (!ad.dispatchLoad(request, container, this)) {
            onAdError("ad ${key.name} could not be shown")
        }
    }

    override fun updateStatus(status: AdStatus, message: String) {
        super.updateStatus(status, message)
        report(status, message)
        when (status) {
            AdStatus.LOAD_SUCCESS -> {
                // Acts only when no response is set yet; otherwise the status is just reported.
                if (response == null) {
                    val ad = AdCache.instance.loadAd(key)
                    if (ad != null) display(ad) else onAdError("no ad for ${key.name}")
                }
            }
            AdStatus.LOAD_FAILED, AdStatus.SHOW_FAILED -> onAdError(message)
            AdStatus.CLOSE, AdStatus.ERROR -> release()
            else -> Unit
        }
    }

    private fun report(status: AdStatus, message: String) {
        // A status without an API counterpart is not reported; the callback gets the request, the
        // API status and the message.
        status.toApiStatus()?.let { callback.accept(AdEvent(request, it, message)) }
    }

    override fun offerHost(host: ModalHost): Boolean {
        container.setHost(host)
        // With an ad already held, the answer is whether it shows in the new host; without one,
        // only whether the host has a parent.
        return response?.showAd(request, container, this) ?: (host.getParent() != null)
    }

    override fun close() {
        onCloseWithError()
        container.release()
    }

    override fun release() {
        AdLoadManager.instance.submit(this)
        cancelResponse()
    }
}
