package app.chat.list.viewmodel

data class ScoreRecord(
    val isGet: Boolean,
    val scoreNum: Int,
    val timestamp: Long,
    val rate: Double
) {
    /** The day's popularity. */
    fun totalScore(): Int = scoreNum

    /** The part of the day's popularity (rate percent) gained in the last 30 minutes. */
    fun calculateScoresLast30Minutes(): Int = (scoreNum * rate / 100).toInt()
}
