/*
 * Holds one native ad row. bindProvider must run before dispatchStatus can reach anyone, and
 * request must be set for any event to be sent. destroyedFlag is atomic, so any thread can read
 * isDestroyed.
 */
package app.ad.presenter.state

import android.view.View
import android.view.ViewGroup
import app.ad.presenter.request.AdRequest
import app.data.model.ResultCallback2
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A loaded native ad shown as a list row: its view data ([observer]), the request it answers and
 * the status receiver that the row binds. An ERROR hides the row's container.
 */
abstract class BaseAdPresenter {
    lateinit var observer: ViewItem
    var request: AdRequest? = null

    /**
     * Starts false; isDestroyed reads it, and nothing in this class sets it.
     */
    val destroyedFlag = AtomicBoolean(false)

    val isDestroyed: Boolean
        get() = destroyedFlag.get()

    private var container: ViewGroup? = null
    private var provider: ResultCallback2<AdEvent<AdRequest>>? = null

    /** Starts showing the ad once its row is attached. */
    abstract fun load()

    abstract fun release()

    /** The row's container and the receiver of this ad's status. */
    fun bindProvider(container: ViewGroup, provider: ResultCallback2<AdEvent<AdRequest>>) {
        this.container = container
        this.provider = provider
    }

    fun dispatchStatus(status: AdStatus, message: String) {
        // The container is hidden even when no event can be sent, because this check runs before
        // the one on request.
        if (status == AdStatus.ERROR) container?.visibility = View.GONE
        // Without a request or a provider nothing is sent; each event wraps the request together
        // with the status and message.
        request?.let { provider?.accept(AdEvent(it, status, message)) }
    }
}
