/*
 * Shows an ad view inside the parent ViewGroup that a ModalHost supplies, and takes the activity,
 * context and lifecycle owner from that same host. setHost must run first: with no host, addADView
 * throws and getParent, getContext and getLoader return null. release closes the host and clears
 * it, so later calls act as if no host was ever set.
 */
package ad.nativead.wrapper

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import ad.manager.core.ADViewHolder
import app.ads.core.common.nativead.modal.ModalHost
import app.ui.host.ActivityFinder
import androidx.lifecycle.LifecycleOwner as oo0oooO_2
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder2

class ADContainer : ADViewHolder {
    @JvmField
    var host: ModalHost? = null

    /**
     * Throws when the view is null or no host parent exists; otherwise the view replaces every
     * existing child, so repeated calls never stack ads in one parent.
     */
    override fun addADView(view: View?, msg: String?) {
        if (null == view) {
            throw Exception(StringDecoder2.decode(byteArrayOf(), 196) + msg + "]")
        }
        val root = getParent() ?: throw Exception(ByteStringDecoder.decode(byteArrayOf(), 5) + msg + "]")
        root.removeAllViews()
        root.addView(view)
    }

    override fun getActivity(): Activity? {
        // Falls back to resolving the activity from the parent view's context
        return host?.getActivity() ?: getParent()?.context?.let { ActivityFinder.getActivity(it) }
    }

    /**
     * Prefers the host's activity and falls back to the context of the host's parent view; returns
     * null when there is no host.
     */
    fun getContext(): Context? {
        return host?.getActivity() ?: host?.getParent()?.context
    }

    override fun getParent(): ViewGroup? {
        return host?.getParent()
    }

    fun setHost(host: ModalHost) {
        this.host = host
    }

    /**
     * Returns null when no context can be found; otherwise returns whatever
     * ActivityFinder.getFragmentActivity gives for that context.
     */
    fun getLoader(): oo0oooO_2? {
        val ctx = getContext() ?: return null
        return ActivityFinder.getFragmentActivity(ctx)
    }

    /**
     * Closes the host before dropping it; a second call does nothing because host is already null.
     */
    fun release() {
        host?.close()
        host = null
    }

    fun getHost(): ModalHost? {
        return host
    }

    companion object {
        init {
            StringDecoder2.decode(byteArrayOf(), 171)
        }
    }
}
