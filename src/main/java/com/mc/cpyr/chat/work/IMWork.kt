/*
 * Ties a keep-alive service to a lifecycle owner's lifetime. Once bindLifecycle registers an
 * instance as an observer, reaching ON_START starts KeepAliveService and ON_DESTROY stops it. Both
 * calls use the application-wide context rather than the owner's. Each of these transitions first
 * writes an info log line, but only when the SDK version check passes. The companion holds one
 * MessageItem LiveData that every instance shares.
 */
package com.mc.cpyr.chat.work

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.fragment.router.AppContext as AppContextProvider
import app.logging.LogManager
import app.logging.VersionCheck
import app.api.model.MessageItem
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import androidx.lifecycle.MutableLiveData as oOooOO0o
import app.keepalive.KeepAliveService

class IMWork : LifecycleObserver {

    companion object {
        val eventBus: oOooOO0o<MessageItem> = oOooOO0o()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun connect() {
        if (VersionCheck.isSdkAtLeast(1)) {
            val logger = LogManager.obtainLogger(
                StringDecoder.decode(byteArrayOf(), 241) + IMWork::class.java.simpleName
            )
            logger.info(
                StringDecoder.decode(byteArrayOf(), 226).toString()
            )
        }
        KeepAliveService.start(AppContextProvider.context)
    }

    fun bindLifecycle(account: LifecycleOwner) {
        // If the owner is already started, adding the observer replays ON_START, so connect runs
        // straight away.
        account.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stop() {
        if (VersionCheck.isSdkAtLeast(1)) {
            val logger = LogManager.obtainLogger(
                StringDecoder2.decode(byteArrayOf(), 230) + IMWork::class.java.simpleName
            )
            logger.info(
                StringDecoder.decode(byteArrayOf(), 98).toString()
            )
        }
        KeepAliveService.stop(AppContextProvider.context)
    }
}
