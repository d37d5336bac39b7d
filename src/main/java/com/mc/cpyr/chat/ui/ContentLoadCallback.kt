/*
 * Handles a load-more request by taking a type from the feed's first item and asking the view
 * model to load more messages for the current session.
 */
package com.mc.cpyr.chat.ui

import app.chat.model.ChatItem
import app.chat.model.MessageItemViewModel
import app.feed.adapter.FeedItemAdapter
import app.feed.settings.ChatConstants
import app.list.adapter.listener.AppSettingsStore
import app.logging.LogManager
import app.logging.VersionCheck
import app.util.text.codec.strings.TextDecoder

class ContentLoadCallback(
    val feedAdapter: FeedItemAdapter,
    val fragment: HomeFragment
) : AppSettingsStore {

    override fun onLoadMore() {
        if (VersionCheck.isSdkAtLeast(1)) LogManager.obtainLogger(
            TextDecoder.decode(
                byteArrayOf(),
                14
            ) + FeedItemAdapter::class.java.simpleName
        ).log(
            TextDecoder.decode(byteArrayOf(), 138).toString()
        )


        // Throws if the adapter is empty, or further down if sessionId is null.
        val vh = feedAdapter.getItems()[0]

        // Chat items give their status; any other item is cast to MessageItemViewModel for its
        // viewType.
        val type: Int = if (vh.getItemType() == ChatConstants.CHAT_ITEM_TYPE) (vh as ChatItem).status
        else (vh as MessageItemViewModel).viewType

        fragment.viewModel.loadMessages(fragment.sessionId!!, type, true)
    }
}
