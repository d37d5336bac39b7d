/*
 * Application base that creates its delegate in attachBaseContext and forwards onCreate and
 * onTerminate to it. receiver is null when the delegate is not a BaseInitializer.
 */
package com.base.core.app.init.application

import android.app.Application
import android.content.Context
import app.lifecycle.tracker.BaseInitializer
import app.receiver.callback.IntentReceiver
import app.receiver.callback.ReceiverProvider

/**
 * Application base: creates the app's [ApplicationDelegate] and hands it each lifecycle step; its
 * intent receiver is the delegate's ([BaseInitializer.getReceiver]).
 */
abstract class AppSettingsStore : Application(), ReceiverProvider {
    private lateinit var delegate: ApplicationDelegate

    abstract fun createDelegate(): ApplicationDelegate

    override val receiver: IntentReceiver? get() = (delegate as? BaseInitializer)?.getReceiver()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Creating the delegate here, the earliest callback, means it exists before onCreate;
        // reading receiver before this point would throw, since the lateinit is still unset.
        delegate = createDelegate()
        delegate.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        delegate.onCreate()
    }

    override fun onTerminate() {
        // On terminate the delegate runs before the superclass, the reverse of the order in the
        // other two steps.
        delegate.onTerminate()
        super.onTerminate()
    }
}
