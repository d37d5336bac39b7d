/*
 * Process-wide singleton that keeps the first-start and first-active moments, cached in memory and
 * in settings. init must run first, since it stores the context and records the first start. Reads
 * reload from settings whenever the cached record is missing or no longer valid. A stored record
 * that fails validation is replaced with the current moment. Once requestServerTime gets a server
 * time, it backfills both records that lack one. Current server time comes from the last fetched
 * record, projected forward on the boot clock.
 */
package app.time.open

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import com.dn.vi.openapi.time.work.ServerTimeWorker

class OpenTimeManager private constructor() {
    private val serverTimeFetcher by lazy {
        ServerTimeFetcher()
    }

    companion object {
        const val KEY_FIRST_START_TIME = "key_first_start_at"
        const val KEY_LAST_SERVER_TIME = "key_last_server_at"
        const val KEY_FIRST_ACTIVE_TIME = "key_first_active_at"

        @SuppressLint("StaticFieldLeak")
        lateinit var CONTEXT: Context

        val sharedInstance by lazy {
            OpenTimeManager()
        }

        val ktInstance: OpenTimeManager
            get() {
                return sharedInstance
            }
    }

    private var firstStartTime: OpenTime? = null
    private var firstActiveTime: OpenTime? = null
    var serverTimeSynced: Boolean = false

    fun init(context: Context) {
        CONTEXT = context
        if (getFirstStartTime() == null) {
            saveFirstStartTime(createNowOpenTime())
        }
    }

    /**
     * Only the first record in a process is kept, and later calls are ignored while one is cached.
     */
    fun saveFirstStartTime(t: OpenTime?) {
        t ?: return
        if (firstStartTime != null) return
        firstStartTime = t
        OpenTimeHelper.saveOpenTime(KEY_FIRST_START_TIME, t)
    }

    fun createNowOpenTime() : OpenTime {
        return OpenTime().apply {
            serverTime = getServerTimeNow()
            localTime = System.currentTimeMillis()
            startTime = SystemClock.elapsedRealtime()
        }
    }

    suspend fun requestServerTime() : Long {
        val serverTime = serverTimeFetcher.fetchServerTime()
        if (serverTime > 0) {
            // Fill in the server time of records saved before a server time was known
            getFirstStartTime()?.apply {
                if (this.serverTime <= 0) {
                    // Projects the fetched time back to the moment of recording. For example, a
                    // fetched value of 1,000,000 with startTime 5,000 and elapsedRealtime 65,000
                    // gives 940,000.
                    this.serverTime = (serverTime - (SystemClock.elapsedRealtime() - this.startTime))
                    OpenTimeHelper.saveOpenTime(KEY_FIRST_START_TIME, this)
                }
            }

            getFirstActiveTime()?.apply {
                if (this.serverTime <= 0) {
                    this.serverTime = (serverTime - (SystemClock.elapsedRealtime() - this.startTime))
                    OpenTimeHelper.saveOpenTime(KEY_FIRST_ACTIVE_TIME, this)
                }
            }
        }

        return serverTime
    }

    fun getFirstStartTime() : OpenTime? {
        // Reloads when nothing is cached or the cached record no longer fits the clocks. A stored
        // record that fails the check is overwritten with the current moment.
        if (firstStartTime == null || firstStartTime?.isTimeValid() == false) {
            var openTime = OpenTimeHelper.getOpenTime(KEY_FIRST_START_TIME)
            if (openTime != null && !openTime.isTimeValid()) {
                openTime = createNowOpenTime()
                OpenTimeHelper.saveOpenTime(KEY_FIRST_START_TIME, openTime)
            }
            firstStartTime = openTime
        }

        return firstStartTime
    }

    fun markActive() {
        if (getFirstActiveTime() == null) {
            saveFirstActiveTime(createNowOpenTime())
        }

        // Every call queues a one-time sync through ServerTimeWorker, even when a first-active
        // record already exists.
        ServerTimeWorker.enqueueOneTimeSync(0)
    }

    fun saveFirstActiveTime(t : OpenTime?) {
        t ?: return
        if (firstActiveTime != null) return
        firstActiveTime = t
        OpenTimeHelper.saveOpenTime(KEY_FIRST_ACTIVE_TIME, t)
    }

    fun getFirstActiveTime() : OpenTime? {
        if (firstActiveTime == null || firstActiveTime?.isTimeValid() == false) {
            var openTime = OpenTimeHelper.getOpenTime(KEY_FIRST_ACTIVE_TIME)
            if (openTime != null && !openTime.isTimeValid()) {
                openTime = createNowOpenTime()
                OpenTimeHelper.saveOpenTime(KEY_FIRST_ACTIVE_TIME, openTime)
            }
            firstActiveTime = openTime
        }

        return firstActiveTime
    }

    fun getServerTimeNow() : Long {
        var result = 0L
        serverTimeFetcher.getCachedServerTime()?.apply {
            if (this.isTimeValid()) {
                // Adds the boot time that has passed since the fetch to the fetched server time.
                // For example, with server 1,000,000, startTime 5,000 and elapsedRealtime 65,000,
                // the result is 1,060,000. The result is 0 when no record exists or the record is
                // not valid.
                result += SystemClock.elapsedRealtime() + this.serverTime - this.startTime
            }
        }

        return result
    }

    fun getActiveElapsed() : Long {
        // Returns 0 when there is no first-active record.
        return getFirstActiveTime()?.getElapsedTime() ?: 0L
    }

}
