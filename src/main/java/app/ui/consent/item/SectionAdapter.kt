/*
 * Binds WidgetEntry items for a multitype list into bare FrameLayout rows. Each holder wraps its
 * frame in a GroupHost once. On bind, the entry either starts a load through AdManager with that
 * host and the adapter's loader, or, if it already holds a reference, is handed the new host. The
 * reference is kept on the item, so it outlives recycled holders.
 */
package app.ui.consent.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.data.model.ResultCallback2
import app.ads.loader.core.AdManager
import app.host.view.GroupHost
import app.host.view.ViewHosts
import app.ad.presenter.state.AdEvent
import app.ad.presenter.request.AdRequest
import app.ads.ui.news.ErrorState
import app.widget.data.WidgetEntry
import com.drakeet.multitype.ItemViewBinder as ItemBinder
import app.util.text.codec.strings.ByteStringDecoder
import androidx.lifecycle.LifecycleOwner as AccountService

internal class SectionAdapter(
    private val lifecycleOwner: AccountService,
    private val loader: ResultCallback2<AdEvent<AdRequest>>
) : ItemBinder<WidgetEntry, SectionAdapter.SectionHolder>() {

    class SectionHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateViewHolder only ever creates FrameLayout rows.
         */
        val container: FrameLayout = view as FrameLayout
        val viewState: GroupHost = ViewHosts.forGroup(container)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): SectionHolder {
        val layout = FrameLayout(group.context).apply {
            setId(ErrorState.feed_ad_container)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row takes the full width and the
            // height of its content.
            layoutParams = FrameLayout.LayoutParams(
                -1, -2
            )
        }
        return SectionHolder(layout)
    }

    override fun onBindViewHolder(holder: SectionHolder, item: WidgetEntry) {
        // First bind starts loading into this holder; later binds only hand over the new host.
        val data = item.ref
        if (data == null) {
            val request = AdRequest(item.key, lifecycleOwner, item.first)
            request.primaryListener = item.second
            // Storing the result in item.ref is what makes later binds take the else branch
            // instead of loading again.
            item.ref = AdManager.getInstance().loadAd(request, holder.viewState, loader)
        } else {
            data.offerHost(holder.viewState)
        }
    }

    companion object {
        init {
            ByteStringDecoder.decode(ByteArray(0), 171)
        }
    }

}
