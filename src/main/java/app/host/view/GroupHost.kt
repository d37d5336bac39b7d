/*
 * Adapts a given view group to the ad host interface: the group is the parent, no activity is
 * exposed, and the last posted event is kept.
 */
package app.host.view

import android.app.Activity
import android.view.ViewGroup
import app.ads.core.common.nativead.modal.ModalHost as AdHostView
import app.util.text.codec.strings.StringDecoder

internal class GroupHost(val group: ViewGroup) : AdHostView {
    var data: Any? = null

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 26)
    }

    override fun close() {
        // Clears the group's children while the group itself stays in place.
        group.removeAllViews()
    }

    override fun getParent(): ViewGroup {
        return group
    }

    override fun getActivity(): Activity? = null

    override fun dispatchEvent(event: Any): Boolean {
        return data == event
    }

    override fun postEvent(event: Any) {
        data = event
    }
}
