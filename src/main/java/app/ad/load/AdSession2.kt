/*
 * Describes a load request as the manager sees it: its key, status reporting, release and a setter
 * for the loaded ad.
 */
package app.ad.load

import ad.nativead.wrapper.NativeAdWrapper
import app.ad.presenter.request.Record
import com.vellafen.apiimpl.ad.entity.AdStatus

interface AdSession2 {

    val requestKey: Record

    val state: Int

    val timeout: Int

    fun release()

    fun notifyStatus(status: AdStatus, tips: String = "")

    fun setResponse(response: NativeAdWrapper?)
}
