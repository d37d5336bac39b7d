package app.chat.list.viewmodel

data class ScoreRecord(
    val isGet: Boolean,
    val scoreNum: Int,
    val timestamp: Long,
    val rate: Double
)
