/*
 * Declares lookups that return one HistoryItem by a pair of names, keys or values, or the latest
 * record, plus name lookups by owner, key, group or tag that take a limit.
 */
package app.cache.dao

import app.data.model2.HistoryItem

interface Repository {

    /**
     * Every parameter and result is nullable, so callers must handle a missing record.
     */
    fun findRecordByNames(name1: String?, name2: String?): HistoryItem?
    fun findLatestRecord(): HistoryItem?
    fun findLatestRecordByNames(name1: String?, name2: String?): HistoryItem?
    fun findRecordByKeys(key1: String?, key2: String?): HistoryItem?
    fun findRecordByPair(v1: String?, v2: String?): HistoryItem?
    fun findNamesByOwner(owner: String?, limit: Int): List<String?>?
    fun findNamesByKey(key: String?, limit: Int): List<String?>?
    fun findNamesByGroup(group: String?, limit: Int): List<String?>?
    fun findNamesByTag(tag: String?, limit: Int): List<String?>?
}
