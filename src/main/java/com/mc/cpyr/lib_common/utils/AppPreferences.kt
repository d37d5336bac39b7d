/*
 * The write runs on the IO dispatcher. commit() stores it synchronously and returns its success,
 * which the suspend function hands back, under the key survey_shown in app_preferences.
 */
package com.mc.cpyr.lib_common.utils

import android.content.Context
import app.fragment.router.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The app's small settings. */
object AppPreferences {
    private const val FILE = "app_preferences"

    /** Remembers whether the survey page was shown. */
    suspend fun setSurveyShown(shown: Boolean) = withContext(Dispatchers.IO) {
        AppContext.context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
            .putBoolean("survey_shown", shown).commit()
    }
}
