/*
 * Builds the views and binder choices for a list that mixes native ads with config items: padded
 * or randomly chosen ad layouts, and binder setup for ad presenters, widget entries and Item rows.
 * The two setup methods each add several binders for one data class to a BaseAdapter2, then attach
 * an onBind rule that picks one of those binders for each row. All ad binders report their status
 * events to one shared listener.
 */
package app.ad.banner.view

import android.content.Context
import android.graphics.Rect
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.ad.banner.R
import app.ad.presenter.request.AdRequest
import app.ad.presenter.state.AdEvent
import app.ad.presenter.state.BaseAdPresenter
import app.ads.core.common.nativead.view.NativeViewFactory
import app.config.Item
import app.config.KeyValue
import app.config.LifecycleCallback
import app.data.model.ResultCallback2
import app.fragment.router.DpUtils
import app.list.adapter.BaseAdapter2
import com.drakeet.multitype.ItemViewDelegate as BaseBinder
import app.ui.ad.PaddedAdHolder
import app.ui.cards.holder.CardAdapter as AdCardAdapter
import app.ui.cards.holder.BasicCardAdapter
import app.ui.cards.holder.DetailCardAdapter
import app.ui.cards.holder.ImageAdapter
import app.ui.consent.item.BannerAdapter
import app.ui.consent.item.CardAdapter
import app.ui.consent.item.ConsentAdapter
import app.ui.consent.item.FontScaleAdapter
import app.ui.consent.item.TextItemDelegate
import app.ui.consent.item.SectionAdapter as WidgetEntryAdapter
import app.ui.list.item.ListItemHolder
import app.ui.list.item.ListItemHolderC
import app.ui.list.item.ListItemHolderD
import app.ui.widget.ThemedTextView
import app.widget.data.WidgetEntry
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.random.Random
import kotlin.reflect.KClass

object AdBannerHelper {
    fun createItemDecoration(pos: Int): NativeViewFactory {
        // The ad is inset 10dp on the left and right and 5dp on the top and bottom, converted to
        // pixels, because Rect takes left, top, right, bottom.
        val y = DpUtils.dpToPx(5F)
        val x = DpUtils.dpToPx(10F)
        return PaddedAdHolder(Rect(x, y, x, y))
    }

    fun createRandomView(pos: Int): NativeViewFactory {
        // Each of the three layouts is equally likely, and 0 selects ListItemHolderC, so repeated
        // calls can return different views.
        return when ((0..2).random(Random)) {
            1 -> ListItemHolderD()
            2 -> ListItemHolder()
            else -> ListItemHolderC()
        }
    }

    fun pickAdClass(pos: Int): KClass<out BaseBinder<BaseAdPresenter, *>> {
        // Rotates by position: 0 and 3 give DetailCardAdapter, 1 and 4 give ImageAdapter, 2 and 5
        // give AdCardAdapter. A negative pos gives a negative remainder and also falls to
        // DetailCardAdapter.
        return when (pos % 3) {
            1 -> ImageAdapter::class
            2 -> AdCardAdapter::class
            else -> DetailCardAdapter::class
        }
    }

    fun observeAdStatus(
        activity: FragmentActivity,
        adapter: BaseAdapter2,
        callback: LifecycleCallback?
    ) {
        // The widget-entry binder and all four ad binders share this listener. SHOW_SUCCESS, CLICK
        // and ERROR go to onItemBound, onItemUnbound and onItemChanged, and other statuses are
        // ignored. With a null callback, every event is dropped.
        val broadcaster = ResultCallback2<AdEvent<AdRequest>> { (value, state) ->
            when (state) {
                AdStatus.SHOW_SUCCESS -> callback?.onItemBound(activity, value)
                AdStatus.CLICK -> callback?.onItemUnbound(activity, value)
                AdStatus.ERROR -> callback?.onItemChanged(activity, value)
                else -> Unit
            }
        }
        adapter.register(WidgetEntry::class, WidgetEntryAdapter(activity, broadcaster))
        adapter.forType(BaseAdPresenter::class)
            .add(
                DetailCardAdapter(broadcaster),
                ImageAdapter(broadcaster),
                AdCardAdapter(broadcaster),
                BasicCardAdapter(broadcaster)
            )
            .onBind { position, data ->
                // 状态为 4 时使用基础卡片，否则按位置轮换
                if (data.observer.count == 4) {
                    // BasicCardAdapter is reachable only through this branch, never through the
                    // position rotation.
                    BasicCardAdapter::class
                } else {
                    pickAdClass(position)
                }
            }
    }

    fun requestAdData(activity: FragmentActivity, adapter: BaseAdapter2, requestKey: String) {
        // 注册列表中各个组件
        adapter.forType(Item::class)
            .add(
                BannerAdapter(requestKey),
                CardAdapter(requestKey),
                ConsentAdapter(requestKey),
                FontScaleAdapter(requestKey),
                TextItemDelegate(requestKey)
            )
            .onBind { _, data ->
                when (data.type) {
                    3 -> ConsentAdapter::class
                    4 -> FontScaleAdapter::class
                    else -> {
                        // Types other than 3 and 4 are chosen by tag count, with null tags counted
                        // as zero. For example, 2 tags give BannerAdapter and 5 give CardAdapter.
                        when (data.tags?.size ?: 0) {
                            0 -> TextItemDelegate::class
                            in 1..2 -> BannerAdapter::class
                            else -> CardAdapter::class
                        }
                    }
                }
            }
    }

    fun createLabel(context: Context, item: KeyValue): TextView {
        // The colour comes from a state list, so it can vary with the view's state.
        return ThemedTextView(context).apply {
            text = item.key
            applyTextSize(1, 18F)
            setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.subtitle
                )
            )
        }
    }

    // 将第一个 type 为 1 的条目移到首位
    fun moveTypeOneFirst(origin: List<Item>): List<Item> {
        // Working on a copy leaves origin unchanged.
        val list = origin.toMutableList()
        // If no item has type 1, indexOfFirst returns -1. Both that case and pos 0 skip the swap.
        val pos = list.indexOfFirst { it.type == 1 }
        if (pos > 0) {
            // This swaps rather than shifts: the old first item takes the found slot, so [a, b,
            // c1] becomes [c1, b, a]. The also block reads list[0] before it is overwritten.
            list[pos] = list[0].also {
                list[0] = list[pos]
            }
        }
        return list
    }
}
