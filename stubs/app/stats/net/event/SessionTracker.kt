// Stand-in for the stats SDK's session tracker (not served): it notes when the session started.
package app.stats.net.event

object SessionTracker {
    @Volatile var startedAt = 0L
        private set

    fun start() {
        startedAt = System.currentTimeMillis()
    }
}
