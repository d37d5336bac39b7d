package app.base.holder.ops

interface Operations {
    fun priorityFor(flag: Boolean): Int
    fun setFlag(flag: Boolean)
    fun isEnabled(): Boolean
    fun timeoutFor(attempt: Int): Long
    suspend fun awaitResult(): Boolean
}
