/*
 * Declares the storage contract for MessageItem records: fetch the first record, query by nullable
 * key, path or numeric index, page by limit or by index and size, insert, update a status by id,
 * and delete.
 */
package app.data.dao.page

import app.api.model.MessageItem

interface EntryDao {
    fun findFirst(): MessageItem?

    fun findByNameAndLimit(key: String?, limit: Int): List<MessageItem>

    fun findByNameAndRange(key: String?, index: Int, size: Int): List<MessageItem>

    fun findByKey(key: String?): List<MessageItem>

    fun findByPath(key: String?): List<MessageItem>

    fun findByIndex(key: Int): List<MessageItem>

    fun insert(vararg entries: MessageItem)

    fun updateStatus(id: Int, status: Int): Int

    fun delete(vararg entries: MessageItem): Int
}
