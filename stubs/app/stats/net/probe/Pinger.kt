// Stand-in for the stats SDK's network probe (not served): it counts the probes asked of it and
// reaches no server.
package app.stats.net.probe

class Pinger private constructor() {
    @Volatile var pings = 0
        private set

    fun ping() {
        pings++
    }

    companion object {
        private val INSTANCE = Pinger()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
