/*
 * Fills the hot-search widget's main RemoteViews, inflated from LayoutIds.widgetLayout: date
 * header, top headline with its click targets, and the list backed by HotListService. update runs
 * bindDate, bindTopNews and bindNewsList in that order, and all three write into this one
 * RemoteViews instance. Each click target is a PendingIntent with its own request code (0 to 3).
 */
package app.widget.hot

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.ad.banner.view.DpInitializer
import app.cache.AppSettingsStore
import app.fragment.router.AppContext
import app.news.impl.LayoutIds
import app.news.impl.PageType
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.util.text.codec.strings.TextDecoder
import app.webview.WebViewActivity
import com.vellafen.apiimpl.news.appwidget.hot.HotListService
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 热搜小组件视图
 */
internal class HotWidgetViews : RemoteViews(AppContext.shared.context.packageName, LayoutIds.widgetLayout){

    /**
     * 绑定日期
     */
    fun bindDate() {
        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so dateIndex - 1 indexes weekdayNames
        // from 0; Wednesday is 4 and picks weekdayNames[3].
        val dateIndex = calendar.get(Calendar.DAY_OF_WEEK)
        // Both patterns use the default locale and format the same calendar instant, so the date
        // and sub-date lines agree.
        val dateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 137), Locale.getDefault())
        val subDateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 84), Locale.getDefault())
        setTextViewText(PageType.dateText, dateFormat.format(calendar.time))
        setTextViewText(PageType.weekdayText, weekdayNames[dateIndex - 1])
        setTextViewText(PageType.subDateText, subDateFormat.format(calendar.time))
    }

    /**
     * 绑定最上面的新闻
     */
    fun bindTopNews() {
        val item = HotWidgetProvider.getState()
        val context = AppContext.shared
        // When the state has no title, a decoded prefix plus the summary is shown instead.
        val headerTitle = if (item.title.isNotEmpty()) {
            item.title
        } else {
            TextDecoder.decode(byteArrayOf(), 214) + item.summary
        }
        setTextViewText(PageType.headerTitle, headerTitle)
        var intent = Intent(context.context, HotInputActivity::class.java)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 12), item.title)
        // Distinct request codes keep PendingIntents that target the same activity apart, such as
        // HotNewsActivity for the content area (1) and for the list template (3). Under
        // FLAG_UPDATE_CURRENT they would otherwise replace each other's extras.
        setOnClickPendingIntent(
            PageType.headerTitle,
            PendingIntent.getActivity(context.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )
        val url = DpInitializer.buildIdentity(item.title).orEmpty()
        // A non-empty URL from DpInitializer.buildIdentity sends the content area to
        // WebViewActivity with the URL, its source type and a fixed 2. Otherwise it opens
        // HotNewsActivity with the summary.
        intent = if (url.isNotEmpty()) {
            Intent(context.context, WebViewActivity::class.java).apply {
                putExtra(StringDecoder.decode(byteArrayOf(), 58), url)
                putExtra(
                    StringDecoder.decode(byteArrayOf(), 235),
                    AppSettingsStore.sourceTypeOf(url)
                )
                putExtra(StringDecoder2.decode(byteArrayOf(), 88), 2)
            }
        } else {
            Intent(context.context, HotNewsActivity::class.java).apply {
                putExtra(TextDecoder.decode(byteArrayOf(), 98),item.summary)
            }
        }
        setOnClickPendingIntent(
            PageType.contentArea,
            PendingIntent.getActivity(context.context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )
        // The refresh button sends an explicit broadcast to HotWidgetProvider carrying a decoded
        // action.
        val refreshIntent = Intent(context.context, HotWidgetProvider::class.java)
        refreshIntent.action = StringDecoder.decode(byteArrayOf(), 75)
        setOnClickPendingIntent(
                PageType.refreshButton,
                PendingIntent.getBroadcast(context.context, 2, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )
    }


    /**
     * 绑定列表项到管理器
     */
    fun bindNewsList() {
        val context = AppContext.shared
        val intent = Intent(context.context, HotListService::class.java)
        // The data URI is the intent's own URI form, taken before data is set, so it depends only
        // on the component given above.
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
        setRemoteAdapter(PageType.list, intent)
        val listItemIntent = Intent(context.context, HotNewsActivity::class.java)
        listItemIntent.putExtra(StringDecoder.decode(byteArrayOf(), 76), PageType.list)
        // The template must be FLAG_MUTABLE so that each row's fill-in intent from
        // HotListItemViews.bindItem can be merged into it; an immutable template would not take
        // those extras.
        setPendingIntentTemplate(
            PageType.list,
            PendingIntent.getActivity(context.context, 3, listItemIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        )
    }

    /**
     * 更新视图
     */
    fun update() {
        bindDate()
        bindTopNews()
        bindNewsList() //设置列表的Adapter
    }

    companion object {
        val weekdayNames: List<String> = run s@{
            // DateFormatSymbols.weekdays leaves index 0 empty and holds the names at SUNDAY (1)
            // through SATURDAY (7). copyOfRange(1, 8) therefore yields seven names with Sunday
            // first. The list is built once, with the locale that is default when the class loads.
            val temp = DateFormatSymbols.getInstance().weekdays.copyOfRange(Calendar.SUNDAY, Calendar.SATURDAY + 1)
            return@s listOf(*temp)
        }

        init {
            TextDecoder.decode(byteArrayOf(), 77)
        }
    }

}
