/*
 * Turns pages of message items from the repository's groupChat into chat or group list entries and
 * publishes them through two observable lists. The first page replaces conversationItems and later
 * pages go to moreConversationItems, so observers must append the latter themselves.
 * bindConversation instead adds single entries straight into an adapter and sets emptyState.
 * markAsRead changes an entry's read field at once, then sends it to the repository and discards
 * the answer. The remaining observables are built lazily by small factory objects that fix their
 * starting values.
 */
package app.chat.list.viewmodel

import android.content.Context
import androidx.databinding.ObservableBoolean
import app.api.model.MessageItem
import app.chat.model.ChatItem
import app.chat.model.MessageItemViewModel
import app.chat.model.toChatItem
import app.chat.model.toConversationBean
import app.chat.model.toGroupItem
import app.context.log
import app.data.model.ResultCallback2
import app.feed.adapter.FeedItemAdapter
import app.feed.settings.R
import app.marker.RPGRepository
import com.chad.library.adapter.base.entity.MultiItemEntity as Keyed
import com.mc.cpyr.chat.bean.ConversationBean
import com.mc.cpyr.rgp.model.data.MsgReadState
import com.mc.cpyr.rgp.model.data.MsgType
import viewType.state.ObservableValue
import kotlinx.coroutines.launch

class ChatListViewModel(repository: RPGRepository) : RepositoryViewModel(repository) {

    val conversationItems = ObservableValue<List<Keyed>>()
    val moreConversationItems = ObservableValue<List<Keyed>>()
    /**
     * Each lazy factory sets a starting value: redPacketEnabled true, emptyState false,
     * refreshTrigger false.
     */
    val redPacketEnabled: ObservableBoolean by lazy(LoadingStateFactory)
    val emptyState: ObservableBoolean by lazy(EmptyStateFactory)
    val refreshTrigger: ObservableValue<Boolean> by lazy(RefreshTriggerFactory)

    private var lastToastTime = 0L

    private var currentPage = 1

    fun loadMessages(
        uid: String,
        status: Int = 0,
        loadMore: Boolean = false
    ) {
        // The page counter moves before the request and steps back on failure, so a failed page 3
        // leaves currentPage at 2 and the next loadMore asks for page 3 again.
        viewModelScope.launch {
            if (!loadMore) {
                currentPage = 1
            } else {
                currentPage++
            }
            // Pages hold 30 items each.
            repository.groupChat.loadPages(uid, status, currentPage, 30).collect { result ->
                if (result.isSuccess) {
                    // currentPage is read when each result arrives, not when the request started.
                    if (currentPage == 1) {
                        submitConversationItems(result.data!!, false)
                    } else {
                        submitConversationItems(result.data!!, true)
                    }
                } else if (result.isFailure) {
                    currentPage--
                }
            }
        }
    }

    /**
     * The callback runs with converted beans on a successful non-empty result and with an empty
     * list on failure; a successful result without data never calls it.
     */
    fun loadAllConversations(callback: ResultCallback2<List<ConversationBean>>) {
        viewModelScope.launch {
            repository.groupChat
                .loadItems()
                .collect {
                    if (it.isSuccess && it.hasData) {
                        val grabFlags = it.data
                        val size = grabFlags?.size ?: 0
                        if (size > 0) {
                            val result = ArrayList<ConversationBean>()
                            grabFlags?.forEach { flag ->
                                result.add(flag.toConversationBean())
                            }
                            callback.accept(result)
                            // This ends only the handling of the current emission; collection
                            // continues.
                            return@collect
                        }
                    }
                    if (it.isFailure) {
                        callback.accept(ArrayList())
                    }
                }
        }
    }

    // The hint is shown only when the previous call was more than two seconds ago.
    fun showThrottledToast(context: Context) {
        val currentTime = System.currentTimeMillis()
        // lastToastTime updates on every call, so pressing at 0, 1500 and 3000 ms logs only the
        // first, because each gap is under 2000 ms.
        if (currentTime - lastToastTime > 2000) {
            log(context.getString(R.string.press_again_tip))
        }
        lastToastTime = currentTime
    }

    /**
     * FilterCollector drops every emission, so this only starts the repository work.
     */
    fun filterConversations(timeLine: String) {
        viewModelScope.launch {
            repository.groupChat.observeFlag(timeLine)
                .collect(FilterCollector())
        }
    }

    fun submitConversationItems(
        sessions: List<MessageItem>?,
        fromRecycler: Boolean = false,
    ) {
        // A null or empty page returns early and leaves both lists holding their previous items.
        if (sessions.isNullOrEmpty()) return

        val viewModels = ArrayList<Keyed>()
        sessions?.forEach { session ->
            val viewModel = if (MsgType.DEFAULT.type == session.type) session.toChatItem() else session.toGroupItem()
            viewModels.add(viewModel)
        }

        if (fromRecycler) {
            moreConversationItems.value = viewModels
        } else {
            conversationItems.value = viewModels
        }
    }

    /**
     * Builds one entry the same way as submitConversationItems, optionally marks it read without a
     * click, sets emptyState to the opposite of hasData and always appends the entry.
     */
    fun bindConversation(
        adapter: FeedItemAdapter,
        messageItem: MessageItem,
        hasData: Boolean,
        markRead: Boolean,
    ) {
        val chatItem = if (MsgType.DEFAULT.type == messageItem.type) messageItem.toChatItem() else messageItem.toGroupItem()

        if (markRead) {
            markAsRead(chatItem, false)
        }

        if (hasData) {
            emptyState.set(false)
        } else {
            emptyState.set(true)
        }
        adapter.addData(chatItem)
    }

    fun onRefreshFinished() {
        emptyState.set(false)
        refreshTrigger.postValue(true)
    }

    /**
     * The field is updated before the repository call, so the UI changes even if that call fails;
     * items of any other type are ignored.
     */
    fun markAsRead(item: Keyed, click: Boolean) {
        if (item is ChatItem) {
            item.unreadCount.set(MsgReadState.READ.state)
            viewModelScope.launch {
                repository.groupChat.loadCount(
                    item.status,
                    item.unreadCount.get()
                ).collect(ReadStateCollector())
            }
        } else if (item is MessageItemViewModel) {
            // A click records CLICK; otherwise the item records READ.
            val readFlag = if (click) MsgReadState.CLICK.state else MsgReadState.READ.state
            item.readState.set(readFlag)
            viewModelScope.launch {
                repository.groupChat.loadCount(
                    item.viewType,
                    item.readState.get()
                ).collect(ClickStateCollector())
            }
        }
    }
}
