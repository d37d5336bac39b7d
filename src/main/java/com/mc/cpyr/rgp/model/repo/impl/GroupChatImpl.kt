/*
 * Keeps every message in one in-memory list, guarded by synchronizing on that list. loadPages
 * fills the list from the server when a session has no cached messages, and the read-state calls
 * change or count only what is cached. The flows are cold: nothing runs until they are collected,
 * and the flows without flowOn run on the collector's dispatcher.
 */
package com.mc.cpyr.rgp.model.repo.impl

import app.api.model.AuthRequest
import app.api.model.GroupSession
import app.api.model.MessageItem
import app.network.result.CacheValue
import app.redpack.api.RedPackApi
import app.rpg.repository.source.RpgDataSource
import com.mc.cpyr.rgp.model.data.MsgReadState
import com.mc.cpyr.rgp.model.source.local.db.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The group chats of the user: the sessions and their messages come from the red-pack server
 * ([RedPackApi.getSession], [RedPackApi.sendMessage]); the messages are kept here, oldest first, with
 * their read state. (The Room database [database] is handed in for the local copy, but its table SQL
 * is hidden in the first commit, so the store cannot open and is not used here.)
 */
class GroupChatImpl(private val api: RedPackApi, private val database: Lazy<AppDataBase>) : RpgDataSource {

    /**
     * Sorted by msgTime after every fetch; each access holds its lock.
     */
    private val messages = ArrayList<MessageItem>()

    private var newUser = false

    /** The newest message, or an empty one. */
    override fun getStateFlow(): MessageItem = synchronized(messages) { messages.lastOrNull() } ?: MessageItem()

    /**
     * One page of the messages of session [id], oldest first: the [type] messages before the newest
     * [page] ones ([size] is the page number the caller counts). The first call fetches the messages.
     */
    override suspend fun loadPages(id: String, page: Int, size: Int, type: Int): Flow<CacheValue<MutableList<MessageItem>?>> {
        return flow<CacheValue<MutableList<MessageItem>?>> {
            val ofSession = synchronized(messages) { messages.filter { it.sessionId == id } }
            // A session with no cached messages is fetched again on every call, including a
            // session that came back empty.
            val all = if (ofSession.isEmpty()) fetchMessages(id) else ofSession
            // The page is counted from the newest message. With 25 messages, page 10 and type 10,
            // end is 15 and start is 5, giving items 5..14. A page at or past the size gives an
            // empty list.
            val end = (all.size - page).coerceAtLeast(0)
            val start = (end - type).coerceAtLeast(0)
            // The page is copied, so the caller can change it without touching the cache.
            emit(CacheValue.DataResult(ArrayList(all.subList(start, end))))
        }.catch { emit(CacheValue.ErrorResult(it.message)) }
            .flowOn(Dispatchers.IO)
    }

    private fun fetchMessages(id: String): List<MessageItem> {
        // A fresh signature is made for each request; blockingFirst holds the IO thread until the
        // answer arrives.
        val response = api.sendMessage(AuthRequest().getSignature()).blockingFirst()
        // This exception becomes loadPages' ErrorResult.
        if (!response.isOk()) throw IllegalStateException(response.message)
        // The queues of all returned entries are joined, and only this session's messages are
        // kept.
        val received = response.data.orEmpty().flatMap { it.queue.orEmpty() }.filter { it.sessionId == id }
        synchronized(messages) {
            // Messages whose messageId is already cached are skipped, so repeated fetches add no
            // duplicates.
            val known = messages.map { it.messageId }.toSet()
            messages.addAll(received.filter { it.messageId !in known })
            messages.sortBy { it.msgTime }
            return messages.filter { it.sessionId == id }
        }
    }

    /** The user's group sessions. */
    override suspend fun loadItems(): Flow<CacheValue<List<GroupSession>>> {
        return flow<CacheValue<List<GroupSession>>> {
            val response = api.getSession(AuthRequest().getSignature())
            val sessions = response.data
            if (response.isOk() && sessions != null) {
                emit(CacheValue.DataResult(sessions))
            } else {
                emit(CacheValue.ErrorResult(response.message))
            }
        }.catch { emitLoading(it) }
            .flowOn(Dispatchers.IO)
    }

    /** Marks every message of session [key] read. */
    override fun observeFlag(key: String): Flow<CacheValue<Boolean>?> {
        // Only messages still in the DEFAULT state become READ; CLICK stays as it is. True is
        // emitted even when nothing matched.
        return flow {
            synchronized(messages) {
                messages.filter { it.sessionId == key && it.readState == MsgReadState.DEFAULT.state }
                    .forEach { it.readState = MsgReadState.READ.state }
            }
            emit(CacheValue.DataResult(true))
        }
    }

    /** Forgets the messages of session [key]. */
    override fun clearKey(key: String) {
        // After this the next loadPages for the session fetches again.
        synchronized(messages) { messages.removeAll { it.sessionId == key } }
    }

    /** Sets the read state of message [page] to [size]; gives the number of messages changed. */
    override suspend fun loadCount(page: Int, size: Int): Flow<CacheValue<Int?>?> {
        return flow {
            val changed = synchronized(messages) {
                // Any integer is stored, whether or not it matches a MsgReadState. The result is 0
                // when the message is not cached.
                messages.filter { it.messageId == page }.onEach { it.readState = size }.size
            }
            emit(CacheValue.DataResult(changed))
        }
    }

    /** Whether the user is new (the server sends the new-user red packet then). */
    override fun setEnabled(enabled: Boolean) {
        newUser = enabled
    }

    fun isNewUser(): Boolean = newUser

    /** The number of unread messages of session [id]. */
    override suspend fun queryCount(id: String): Flow<CacheValue<Int?>?> {
        return flow {
            val unread = synchronized(messages) {
                // READ and CLICK messages do not count as unread.
                messages.count { it.sessionId == id && it.readState == MsgReadState.DEFAULT.state }
            }
            emit(CacheValue.DataResult(unread))
        }
    }
}
