package app.ad.presenter.state

import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** An event of an ad request: the request, its new status and a message. */
data class AdEvent<T>(val value: T, val status: AdStatus, val message: String = "")
