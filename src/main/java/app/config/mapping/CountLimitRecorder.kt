/*
 * Decides whether something may be shown by combining an install-age gate, a daily show limit kept
 * in PreferenceStore, and one of two per-call strategies: a minimum time interval or a
 * count-and-interval rule. CountLimitRecorder reads its settings from a CountConfig and its
 * counters from a CountRepository. SimpleCountRepository stores those counters under keys that
 * subclasses supply. AbstractCountSource parses its timeKey string into numbers and caches the
 * resolved strategy string in a CountLimitState. When callers pass timeReady as false, the check
 * methods also advance counters and the timestamp, so each such call is counted.
 */
package app.config.mapping

import app.install.InstallInfo
import app.logging.LogManager
import app.log.LogMessages
import app.proxy.config.ConfigHolder
import app.startup2.DailyRecord
import app.startup2.PreferenceStore
import app.text.decrypt.StringDecryptor as StringDecoder
import app.text.decrypt.StringDecryptor
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

class CountLimitRecorder(
    private val config: CountConfig,
    val repository: CountRepository,
    private val logger: LogManager.Logger
) {

    /**
     * Subclasses supply the storage keys; a key that is empty turns the matching getter or setter
     * into a no-op that returns 0.
     */
    abstract class SimpleCountRepository : CountRepository {

        abstract fun getDailyKey(): String
        abstract fun getTimeKey(): String
        abstract fun getRecordKey(): String
        abstract fun getDailyCountKey(): String

        /**
         * The daily-limit checks in the outer class use the record key as their counter key.
         */
        override fun getCountKey(): String {
            return getRecordKey()
        }

        override suspend fun setDisplayCount(value: Int): Int {
            if (getDailyKey().isEmpty()) return 0
            PreferenceStore.putInt(getDailyKey(), value)
            return value
        }

        override suspend fun setDailyCount(value: Int): Int {
            if (getDailyCountKey().isEmpty()) return 0
            PreferenceStore.rx().putInt(getDailyCountKey(), value).await()
            return value
        }

        override suspend fun getDisplayCount(): Int {
            if (getDailyKey().isEmpty()) return 0
            return PreferenceStore.getInt(getDailyKey(), 0)
        }

        override suspend fun getDailyCount(): Int {
            if (getDailyCountKey().isEmpty()) return 0
            return PreferenceStore.getInt(getDailyCountKey(), 0)
        }

        override suspend fun getPreviousDisplayTime(): Long {
            if (getTimeKey().isEmpty()) return 0L
            return PreferenceStore.rx().getLong(getTimeKey(), 0L).await()
        }

        override suspend fun setPreviousDisplayTime(value: Long): Long {
            if (getTimeKey().isEmpty()) return 0L
            // Callers pass 0L to mean "now"; for example, checkDisplayThisTimeTimeStrategy stamps
            // the current time this way.
            val timestamp = if (value <= 0L) System.currentTimeMillis() else value
            PreferenceStore.rx().putLong(getTimeKey(), timestamp).await()
            return timestamp
        }
    }

    abstract class AbstractCountSource : CountConfig {

        /**
         * Splits timeKey on commas and uses only the first two parts; "3,2" gives (3, 2), "a,4"
         * gives (0, 4), and "5" gives (0, 0).
         */
        override fun dailyCountAndLimit(): Pair<Int, Int> {
            val parts = timeKey().split(',')
            if (parts.size < 2) return Pair(0, 0)
            return Pair(parts[0].toIntOrNull() ?: 0, parts[1].toIntOrNull() ?: 0)
        }

        /**
         * Falls back to 60 when the global config, its sectionB or its duration is missing.
         */
        override fun cacheDuration(): Long {
            val configB = ConfigHolder.instance.getConfig()?.sectionB
            return configB?.duration ?: 60L
        }

        /**
         * Memo of the last timeKey and the strategy string resolved from it, shared across
         * countKey calls.
         */
        val state = CountLimitState()

        override fun countKey(): String {
            val rawKey = timeKey()
            // Returns the cached result while timeKey is unchanged.
            if (rawKey == state.key) return state.value

            val fallback = StringDecoder.decrypt(byteArrayOf(), 134)
            // A key containing '#' resolves to one strategy string, and the key is cached.
            if (rawKey.indexOf('#') != -1) {
                val result = StringDecoder.decrypt(byteArrayOf(), 3)
                state.key = rawKey
                state.value = result
                return result
            }

            val ts = rawKey.toLongOrNull()
            // A positive number such as "12" resolves to another string and records 12 as the
            // timestamp; "0" or "-5" falls through to the fallback, which is not cached.
            if (ts != null && ts > 0L) {
                val result = StringDecoder.decrypt(byteArrayOf(), 10)
                state.key = rawKey
                state.value = result
                state.timestamp = ts
                return result
            }

            return fallback
        }
    }

    class CountLimitState {
        var key: String = ""
        var value: String = StringDecryptor.decrypt(byteArrayOf(), 24)
        var timestamp: Long = 0L
    }

    /**
     * Each setter returns the value it stored, or 0 when that counter has no key.
     */
    interface CountRepository {

        suspend fun setDisplayCount(value: Int): Int

        suspend fun setDailyCount(value: Int): Int

        suspend fun getDisplayCount(): Int

        suspend fun getDailyCount(): Int

        suspend fun getPreviousDisplayTime(): Long

        fun getCountKey(): String

        suspend fun setPreviousDisplayTime(value: Long): Long
    }

    /**
     * @return 安装后是否已超过设定的最小时间间隔
     */
    suspend fun isEnabledAfterInstall(): Boolean {
        // A non-positive duration turns the install-age gate off.
        val seconds = config.cacheDuration()
        if (seconds <= 0) {
            logger.debug(LogMessages.installCheckDisabledMsg())
            return true
        }
        val single = InstallInfo.installTime()
            .map { installTime ->
                val interval = abs(System.currentTimeMillis() - installTime) / 1000L
                // The comparison is strict: with seconds = 60, an install 90 s ago passes, but one
                // exactly 60 s ago does not; abs also tolerates a clock set behind the install
                // time.
                val allowed = interval > seconds
                if (!allowed) {
                    logger.debug(StringDecryptor.decrypt(byteArrayOf(), 44) + seconds + StringDecoder.decrypt(byteArrayOf(), 232) + interval + "]")
                }
                allowed
            }
            .onErrorReturnItem(true)
        return single.await()
    }

    /**
     * 最小时间间隔次数策略
     * @return true 可以展示
     */
    suspend fun checkDisplayThisTimeTimeStrategy(timeReady: Boolean): Boolean {
        // timeKey is read as seconds, so "30" becomes 30000 ms; a non-numeric value gives 0, and
        // every interval then passes.
        val minInterval = (config.timeKey().toLongOrNull() ?: 0L) * 1000L
        val count = repository.getDisplayCount()

        // The display count is incremented before the interval test, so rejected calls are counted
        // as well.
        if (!timeReady) {
            repository.setDisplayCount(count + 1)
        }

        // When no time is stored this is 0, so the interval is about the current epoch time and
        // the check passes.
        val previous = repository.getPreviousDisplayTime()
        val interval = abs(System.currentTimeMillis() - previous)
        if (interval < minInterval) {
            logger.warn(LogMessages.timeIntervalNotReachedMsg() + StringDecryptor.decrypt(byteArrayOf(), 42) + interval + StringDecoder.decrypt(byteArrayOf(), 67) + minInterval + "]")
            return false
        }

        // The daily count and the timestamp advance only when the interval check has passed.
        val dailyCount = repository.getDailyCount()
        if (!timeReady) {
            repository.setDailyCount(dailyCount + 1)
        }
        if (!timeReady) {
            repository.setPreviousDisplayTime(0L)
        }
        // The log shows the counts as they were read, before any increment.
        logger.info(
            LogMessages.timeStrategyPassedMsg() + StringDecryptor.decrypt(byteArrayOf(), 86) + interval +
                StringDecoder.decrypt(byteArrayOf(), 33) + minInterval +
                StringDecryptor.decrypt(byteArrayOf(), 237) + count +
                StringDecryptor.decrypt(byteArrayOf(), 194) + dailyCount + "]"
        )
        return true
    }

    /**
     * 按配置的策略类型选择时间策略或次数策略
     * @return true 可以展示
     */
    suspend fun checkDisplayThisTime(timeReady: Boolean): Boolean {
        val strategy = config.countKey()
        // The hash comparison is a quick pre-test; only an exact string match selects the time
        // strategy, and anything else uses the count strategy.
        if (strategy.hashCode() != 3560141 || strategy != StringDecryptor.decrypt(byteArrayOf(), 11)) {
            return checkDisplayThisTimeCountStrategy(timeReady)
        }
        return checkDisplayThisTimeTimeStrategy(timeReady)
    }

    /**
     * 每日展示次数限制
     * @return true 可以展示
     */
    suspend fun isDailyShowCountAllow(): Boolean {
        val limit = config.displayLimit()
        // A non-positive limit, or an empty key just below, disables the daily limit.
        if (limit <= 0) return true

        val countKey = repository.getCountKey()
        if (countKey.isEmpty()) return true

        val record = PreferenceStore.rx().getDailyRecord(countKey)
            .defaultIfEmpty(DailyRecord(""))
            .await()
        val lastTime = record.lastShowTime
        // A record with recordTime 0, including the empty default record, counts as zero shows
        // today.
        val todayCount = if (record.recordTime != 0L) record.showCount else 0
        if (todayCount < limit) {
            logger.info("${LogMessages.dailyShowCountMsg()} $todayCount${StringDecryptor.decrypt(byteArrayOf(), 211)}$limit")
            return true
        }

        // A last show time under 1000 ms is treated as never shown.
        if (lastTime < 1000L) return true

        val nowCal = Calendar.getInstance()
        val lastCal = Calendar.getInstance()
        nowCal.timeInMillis = System.currentTimeMillis()
        lastCal.timeInMillis = lastTime

        // Compares only the day of the year, in the default time zone.
        return if (nowCal[Calendar.DAY_OF_YEAR] != lastCal[Calendar.DAY_OF_YEAR]) {
            // The reset runs in GlobalScope and is not awaited, so true is returned before the
            // counter is written.
            GlobalScope.launch {
                PreferenceStore.rx().putInt(countKey, 0).await()
                logger.info(LogMessages.dailyCountResetMsg())
            }
            true
        } else {
            logger.info("${LogMessages.dailyShowCountMsg()} $todayCount${StringDecoder.decrypt(byteArrayOf(), 156)}$limit")
            false
        }
    }


    suspend fun incDailyShowCount(timeReady: Boolean) {
        val countKey = repository.getCountKey()
        // When timeReady is true the count restarts at 1; otherwise, for example, a stored 2
        // becomes 3.
        val today = if (timeReady) 0 else PreferenceStore.rx().getInt(countKey, 0).await()
        PreferenceStore.rx().putInt(countKey, today + 1).await()
    }

    /**
     * 展示总次数时间控制策略
     * @return true 可以展示
     */
    suspend fun checkDisplayThisTimeCountStrategy(timeReady: Boolean): Boolean {
        // For the config "3,2", limit is 3 and interval is 2.
        val (limit, interval) = config.dailyCountAndLimit()
        val displayCount = repository.getDisplayCount()

        if (!timeReady) {
            repository.setDisplayCount(displayCount + 1)
        }

        val dailyCount = repository.getDailyCount()
        logger.info(
            limit.toString() + StringDecoder.decrypt(byteArrayOf(), 28) + interval +
                StringDecryptor.decrypt(byteArrayOf(), 186) + displayCount +
                StringDecryptor.decrypt(byteArrayOf(), 206) + dailyCount + "]"
        )

        // Uses the count read before the increment; with limit 3, the calls that see 0, 1 and 2
        // are rejected.
        if (displayCount < limit) {
            logger.warn("${LogMessages.displayCountBelowLimitMsg()} $limit:$displayCount")
            return false
        }

        if (!timeReady) {
            repository.setDailyCount(dailyCount + 1)
        }

        if (interval <= 0) return true
        // The value tested is the daily count before its increment; with interval 2, counts 0, 3,
        // 6 pass, which is one display in every three.
        return if (dailyCount % (interval + 1) == 0) {
            true
        } else {
            logger.warn("${LogMessages.displayIntervalSkippedMsg()} $interval:$dailyCount")
            false
        }
    }

    /**
     * Supplies the settings read by CountLimitRecorder; AbstractCountSource derives three of them
     * from timeKey or the global config.
     */
    interface CountConfig {

        fun cacheDuration(): Long

        fun dailyCountAndLimit(): Pair<Int, Int>

        fun countKey(): String

        fun displayLimit(): Int

        fun timeKey(): String
    }
}
