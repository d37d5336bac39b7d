/*
 * Contract for a suspending answer check, single-record lookups and lists of choice strings.
 */
package app.client.modules.phrase.model

import app.data.model2.HistoryItem

interface PhraseApi {
    suspend fun checkAnswer(question: String, answer: String): Boolean
    fun selectEngine(type: Int, source: String, target: String, ratio: Float): HistoryItem?
    fun currentEngine(): HistoryItem?
    fun buildChoices(count: Int, text: String, seed: Int, weight: Float): List<String>

    companion object
}
