package com.dn.cxs.common.appwidget

import android.content.Context
import app.fragment.router.AppContext

/** Whether the user has put the step widget on the home screen, and whether its reward was given. */
class AppWidgetSettings private constructor() {
    private val prefs
        get() = AppContext.context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun getWidgetSettingDone(): Boolean = prefs.getBoolean(KEY_DONE, false)

    fun getWidgetSettingReward(): Boolean = prefs.getBoolean(KEY_REWARD, false)

    fun setWidgetSettingReward(value: Boolean) {
        prefs.edit().putBoolean(KEY_REWARD, value).apply()
    }

    companion object {
        private const val FILE = "app_widget_settings"
        private const val KEY_DONE = "widget_setting_done"
        private const val KEY_REWARD = "widget_setting_reward"
        private val settings = AppWidgetSettings()

        fun getInstance(): AppWidgetSettings = settings
    }
}
