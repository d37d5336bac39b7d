package com.base.core.app.init.application

import android.app.Application
import android.content.Context

/**
 * Application base: creates the app's [ApplicationDelegate] and hands it each lifecycle step.
 */
abstract class AppSettingsStore : Application() {
    private lateinit var delegate: ApplicationDelegate

    abstract fun createDelegate(): ApplicationDelegate

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        delegate = createDelegate()
        delegate.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        delegate.onCreate()
    }

    override fun onTerminate() {
        delegate.onTerminate()
        super.onTerminate()
    }
}
