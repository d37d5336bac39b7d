/*
 * Binds a BaseAdPresenter's observer item onto a card through optional view accessors that each
 * subclass holder overrides. When the presenter is destroyed, bindData hides the hidden container
 * and stops. Otherwise it moves the item's anchor view into the container, fills in text and
 * images, and wires clicks. Once the attach container is on a window, it calls load and passes the
 * views to the item's children. Finally it shows the hidden container and binds the card provider
 * to it.
 */
package app.ui.cards.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import app.ad.presenter.request.AdRequest
import app.ad.presenter.state.AdEvent
import app.ad.presenter.state.BaseAdPresenter
import app.ad.presenter.state.ViewItem
import app.ads.core.common.image.NativeImageLoader
import app.base.ui.adapter.BaseBindingAdapter
import app.data.model.ResultCallback2

abstract class CardItemHolder : BaseBindingAdapter<BaseAdPresenter>() {
    abstract class CardViewHolder<DB : ViewDataBinding>(view: View) :
        BindingViewHolder<BaseAdPresenter, DB>(view) {

        abstract fun getContainer(): ViewGroup?

        abstract fun getCardProvider(): ResultCallback2<AdEvent<AdRequest>>?

        open fun getSubtitleView(): TextView? = null

        open fun getPreviewView(): ImageView? = null

        open fun getClickTarget(): View? = null

        abstract fun getHiddenContainer(): ViewGroup?

        abstract fun getAttachContainer(): ViewGroup?

        open fun getFooterView(): TextView? = null

        open fun getImageView(): ImageView? = null

        open fun getTitleView(): TextView? = null

        /**
         * The list is built on first access from whichever accessors return non-null, in this
         * order. Because it is cached, an accessor that later returns a different view is not
         * reflected in it.
         */
        private val viewsLazy by lazy {
            mutableListOf<View>().apply {
                getContainer()?.let { add(it) }
                getTitleView()?.let { add(it) }
                getSubtitleView()?.let { add(it) }
                getFooterView()?.let { add(it) }
                getImageView()?.let { add(it) }
                getPreviewView()?.let { add(it) }
            }
        }

        val views: List<View>
            get() = viewsLazy

        fun onItemClick(item: ViewItem, view: View) {
            item.clickListener?.onClick(view)
        }

        override fun bindData(data: BaseAdPresenter) {
            val item = data.observer
            if (data.isDestroyed) {
                // A destroyed presenter skips every later step, so no text, image, click or load
                // work happens for this bind.
                getHiddenContainer()?.visibility = View.GONE
                return
            }

            getContainer()?.let { container ->
                container.removeAllViews()
                item.anchorView.let { view ->
                    (view.parent as? ViewGroup)?.removeAllViews()
                    container.addView(view)
                }
            }

            getTitleView()?.text = item.title

            getSubtitleView()?.text = item.subtitle

            getFooterView()?.text = item.label

            getImageView()?.let { view ->
                NativeImageLoader.instance.loadInto(view, item.caption)
            }

            getPreviewView()?.let { view ->
                item.icon?.let { icon ->
                    if (!icon.isRecycled) {
                        view.visibility = View.VISIBLE
                        view.setImageBitmap(icon)
                    }
                }
            }

            getClickTarget()?.setOnClickListener { view ->
                onItemClick(item, view)
            }

            // Loading starts only once the container is attached to a window.
            getAttachContainer()?.let { containers ->
                if (ViewCompat.isAttachedToWindow(containers)) {
                    data.load()
                    item.children?.onResult(containers, views)
                } else {
                    // The listener removes itself on the first attach, so each registration
                    // triggers load only once. Each bindData call made before attachment adds
                    // another listener.
                    containers.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(view: View) {
                            containers.removeOnAttachStateChangeListener(this)
                            data.load()
                            item.children?.onResult(containers, views)
                        }

                        override fun onViewDetachedFromWindow(view: View) {
                        }
                    })
                }
            }

            getHiddenContainer()?.let { containers ->
                containers.visibility = View.VISIBLE
                getCardProvider()?.let { provider ->
                    data.bindProvider(containers, provider)
                }
            }
        }
    }
}
