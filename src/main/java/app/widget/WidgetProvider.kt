/*
 * When the first widget is enabled, marks widget setup as done and schedules an update. On each
 * update, it pushes a freshly built view to every requested widget id.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import app.store.AppStore
import app.widgetview.ViewBuilder

class WidgetProvider : AppWidgetProvider() {
    val viewBuilder = ViewBuilder()

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // A null context skips both the flag and the scheduling.
        context?.let {
            AppStore.instance.widgetSettingDone = true
            ViewBuilder.scheduleUpdate(it, 60L)
        }
    }

    override fun onUpdate(context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach {
            // build is called again for each id.
            appWidgetManager.updateAppWidget(it, viewBuilder.build(context))
        }
    }
}
