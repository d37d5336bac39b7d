/*
 * Subclasses inflate a layout and return any of the optional views; createView fills each one that
 * is present from the ViewItem state. The getters are read only after inflateLayout returns. The
 * filled views are collected in a list, and state.children then binds the container with that
 * list. This happens at once if the container is attached to a window, otherwise on its first
 * attach.
 */
package app.ads.core.common.nativead.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.ads.core.common.image.NativeImageLoader
import app.ad.presenter.state.ViewItem as ErrorState
import app.util.text.codec.strings.StringDecoder

abstract class NativeAdViewBinder : NativeViewFactory {
    open fun getTitleView(): TextView? = null
    open fun getHeadlineView(): TextView? = null
    open fun getBodyView(): TextView? = null
    open fun getIconView(): ImageView? = null
    open fun getMainImageView(): ImageView? = null
    open fun getCtaView(): View? = null
    open fun getMediaContainer(): ViewGroup? = null

    /**
     * Binds once: on the first attach it removes itself from anchor before binding, and it ignores
     * detach.
     */
    class AttachListener(
        private val anchor: View,
        private val state: ErrorState,
        private val group: ViewGroup,
        private val list: List<View>,
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            anchor.removeOnAttachStateChangeListener(this)
            state.children?.bind(group, list)
        }

        override fun onViewDetachedFromWindow(v: View) = Unit
    }

    abstract fun inflateLayout(
        context: Context,
        container: ViewGroup,
        holder: ErrorState,
    ): View

    override fun createView(
        context: Context,
        container: ViewGroup,
        state: ErrorState,
    ): View {
        val view = inflateLayout(context, container, state)

        // interface bindings
        val list = mutableListOf<View>()

        // Moves state.anchorView into the emptied media container. Its old parent is cleared
        // first, which also removes that parent's other children.
        getMediaContainer()?.let {
            list += it
            it.removeAllViews()
            (state.anchorView.parent as? ViewGroup)?.removeAllViews()
            it.addView(state.anchorView)
        }

        getTitleView()?.let {
            list += it
            it.text = state.title
        }
        getHeadlineView()?.let {
            list += it
            it.text = state.subtitle
        }
        getBodyView()?.let {
            list += it
            it.text = state.label
        }
        // The icon is preloaded with state.caption as the model; if no loader is held nothing
        // loads and the false result is ignored.
        getIconView()?.let {
            list += it
            NativeImageLoader.defaultInstance.preloadImage(it, state.caption)
        }

        getMainImageView()?.let {
            list += it
            // The main image is shown only for a non-recycled bitmap; otherwise its visibility
            // stays as inflated.
            state.icon?.takeIf { !it.isRecycled }?.let { bitmap ->
                it.visibility = View.VISIBLE
                it.setImageBitmap(bitmap)
            }
        }

        // The CTA view gets a click handler but is never added to the list passed to bind.
        getCtaView()?.setOnClickListener { handleClick(state, it) }

        // The list holds only the views returned, in the order media, title, headline, body, icon,
        // main image.
        if (ViewCompat.isAttachedToWindow(container)) {
            state.children?.bind(container, list)
        } else {
            // Both anchor and group are the container here.
            container.addOnAttachStateChangeListener(
                AttachListener(container, state, container, list)
            )
        }
        // Returns the inflated view, not the container.
        return view
    }

    companion object {
        init {
            // decoded value is not used
            StringDecoder.decode(byteArrayOf(), 125)
        }

        /**
         * Does nothing when the state has no click listener.
         */
        private fun handleClick(state: ErrorState, view: View) {
            state.clickListener?.onClick(view)
        }
    }
}
