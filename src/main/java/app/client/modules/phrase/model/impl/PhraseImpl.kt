/*
 * Implements PhraseApi over a phrase DAO. The record lookup and the choice-list builder each
 * choose one of four DAO queries from an integer code. The answer check runs on the IO dispatcher
 * and calls ProcessChecker.
 */
package app.client.modules.phrase.model.impl

import app.cache.dao.Repository
import app.client.modules.phrase.model.PhraseApi
import app.core.util.common.misc.ProcessChecker
import app.data.model2.HistoryItem
import app.util.text.codec.strings.StringDecoder as ByteStringCipher
import com.mc.cpyr.module_phrase.db.PhraseDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhraseImpl : PhraseApi {
    /**
     * The DAO is fetched from PhraseDatabase on first use, not when PhraseImpl is constructed.
     */
    val engine: Repository by lazy {
        PhraseDatabase.database.phraseDao()
    }

    companion object {
        init {
            // Decoded once when the class loads; the value is not kept.
            ByteStringCipher.decode(byteArrayOf(), 163)
        }
    }

    override suspend fun checkAnswer(question: String, answer: String): Boolean {
        return withContext(Dispatchers.IO) {
            // The result comes only from ProcessChecker, given a count drawn at random from 1 to
            // 3; question and answer are not read.
            val processCount = (1..3).random()
            ProcessChecker.checkProcess(processCount)
        }
    }

    override fun selectEngine(
        type: Int,
        source: String,
        target: String,
        ratio: Float
    ): HistoryItem? {
        // Codes 1, 2 and 3 pick their own query; any other value, such as 0, -1 or 7, falls
        // through to findRecordByKeys.
        return when (type) {
            1 -> engine.findLatestRecordByNames(source, target)
            2 -> engine.findRecordByNames(source, target)
            3 -> engine.findRecordByPair(source, target)
            else -> engine.findRecordByKeys(source, target)
        }
    }

    override fun currentEngine(): HistoryItem? {
        return engine.findLatestRecord()
    }

    override fun buildChoices(count: Int, text: String, seed: Int, weight: Float): List<String> {
        // Codes 1 to 3 pick a query and any other count uses findNamesByOwner. A null result
        // becomes an empty list and null entries are dropped, so callers get a non-null list of
        // non-null strings.
        return (when (count) {
            1 -> engine.findNamesByGroup(text, seed)
            2 -> engine.findNamesByKey(text, seed)
            3 -> engine.findNamesByTag(text, seed)
            else -> engine.findNamesByOwner(text, seed)
        }).orEmpty().filterNotNull()
    }
}
