package app.ads.core.common.nativead.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.ads.core.common.image.NativeImageLoader
import app.ads.core.common.nativead.state.ErrorState
import app.util.text.codec.strings.StringDecoder

abstract class NativeAdViewBinder : NativeViewFactory {
    open val titleView: TextView? get() = null
    open val headlineView: TextView? get() = null
    open val bodyView: TextView? get() = null
    open val iconView: ImageView? get() = null
    open val mainImageView: ImageView? get() = null
    open val ctaView: View? get() = null
    open val mediaContainer: ViewGroup? get() = null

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
        container: ViewGroup?,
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

        mediaContainer?.let {
            list += it
            it.removeAllViews()
            (state.anchorView.parent as? ViewGroup)?.removeAllViews()
            it.addView(state.anchorView)
        }

        titleView?.let {
            list += it
            it.text = state.title
        }
        headlineView?.let {
            list += it
            it.text = state.subtitle
        }
        bodyView?.let {
            list += it
            it.text = state.label
        }
        iconView?.let {
            list += it
            NativeImageLoader.defaultInstance.preloadImage(it, state.caption)
        }

        mainImageView?.let {
            list += it
            state.icon?.takeIf { !it.isRecycled }?.let { bitmap ->
                it.visibility = View.VISIBLE
                it.setImageBitmap(bitmap)
            }
        }

        ctaView?.setOnClickListener { handleClick(state, it) }

        if (ViewCompat.isAttachedToWindow(container)) {
            state.children?.bind(container, list)
        } else {
            container.addOnAttachStateChangeListener(
                AttachListener(container, state, container, list)
            )
        }
        return view
    }

    companion object {
        init {
            // decoded value is not used
            StringDecoder.decode(byteArrayOf(), 125)
        }

        private fun handleClick(state: ErrorState, view: View) {
            state.clickListener?.onClick(view)
        }
    }
}
