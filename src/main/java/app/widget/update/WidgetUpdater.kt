/*
 * Refreshes home-screen widgets registered for HotWidgetProvider, only on Android 8.0 (API 26) and
 * above; on older versions each public method returns false. notifyWidgetDataChanged asks every
 * widget's collection view to reload, update builds and pushes new HotWidgetViews to each widget,
 * and hasHotWidgets reports whether any such widget exists. Exceptions caught on these paths are
 * printed and turned into false.
 */
package app.widget.update

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import app.fragment.router.AppContext
import app.widget.R
import app.widget.hot.HotWidgetViews
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider

object WidgetUpdater {
    /**
     * 更新数据
     */
    public fun notifyWidgetDataChanged() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        try {
            AppContext.run {
                // The manager comes from AppContext's context, and the inner run's value, true,
                // becomes the result of the try.
                getAppWidgetManager(context).run {

                    getAppWidgetIds(
                        ComponentName(
                            context,
                            HotWidgetProvider::class.java
                        )
                    )?.forEach {
                        // Only tells the host that the collection under R.id.content changed for
                        // this widget id; no new layout is sent.
                        notifyAppWidgetViewDataChanged(it, R.id.content)
                    }
                    true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    } else {
        false
    }

    /**
     * 获取widget管理器
     * @param context Context
     * @return AppWidgetManager
     */
    private fun getAppWidgetManager(context: Context): AppWidgetManager =
        context.getSystemService(AppWidgetManager::class.java)

    /**
     * 判断App所在设备是否有添加过热点Widget
     * @param context Context
     * @return Boolean
     */
    public fun hasHotWidgets(context: Context) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // getAppWidgetManager runs before hasWidgets' try, so an exception from it is not caught
        // here.
        hasWidgets(
            getAppWidgetManager(context),
            ComponentName(context, HotWidgetProvider::class.java)
        )
    } else {
        false
    }

    /**
     * 判断指定的AppWidgetProvider是否有被添加的Widget
     * @param appWidgetManager AppWidgetManager
     * @param componentName ComponentName
     * @return Boolean
     */
    private fun hasWidgets(appWidgetManager: AppWidgetManager, componentName: ComponentName) = try {
        // A null id array counts as empty, so null or zero ids give false and one or more ids give
        // true.
        !(appWidgetManager.getAppWidgetIds(componentName)?.isEmpty() ?: true)
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * 更新HotWidgets数据，通过updateAppWidget更新，而更新只会在 android 8.0及以上时才会进行更新
     */
    public fun update() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        try {
            AppContext.run {
                getAppWidgetManager(context).run {
                    getAppWidgetIds(
                        ComponentName(
                            context,
                            HotWidgetProvider::class.java
                        )
                    )?.forEach { hotWidgetView ->
                        HotWidgetViews().run {
                            // Each widget id gets its own HotWidgetViews, filled by update()
                            // before it is sent.
                            update()
                            // updateAppWidget replaces the widget's whole layout with these views.
                            updateAppWidget(hotWidgetView, this)
                        }
                    }
                }
            }
            // True is returned even when no widget ids exist and nothing was sent.
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    } else {
        false
    }
}
