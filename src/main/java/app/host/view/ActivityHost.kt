/*
 * Adapts an Activity to the ad host interface, using its content view as the parent and keeping
 * the last posted event.
 */
package app.host.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads.core.common.nativead.modal.ModalHost as AdHostView

internal class ActivityHost(private val activity: Activity) : AdHostView {
    override fun getActivity(): Activity = activity

    var data: Any? = null

    override fun getParent(): ViewGroup? {
        val view = activity.findViewById<View>(android.R.id.content)
        return if (view is ViewGroup) view else null
    }

    override fun close() {}

    /**
     * True only when event equals the last posted value; before any post, data is null, so this
     * gives false.
     */
    override fun dispatchEvent(event: Any): Boolean {
        return data == event
    }

    override fun postEvent(event: Any) {
        data = event
    }
}
