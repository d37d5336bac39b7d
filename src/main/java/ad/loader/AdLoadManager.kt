/*
 * Runs ad load requests through one shared queue and sends each accepted request to a loader for
 * its key. enqueue and requeue both mark the session as starting and then drain the queue. drain
 * checks each session against the configured filters. It then either hands the session to its
 * key's loader or reports a load failure. Loaders are created on first use and kept in a map.
 */
package ad.loader

import app.ad.load.AdSession2
import app.ads.loader.core.ConfigHolder
import app.ads.loader.core.AppSettingsStore as SharedStrings
import app.cache.pool.ConcurrentPool
import app.logging2.log
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as ByteTextDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

internal class AdLoadManager {

    /**
     * Holds one loader per non-empty request key, created on first lookup; nothing in this class
     * removes entries.
     */
    private val entries = ConcurrentHashMap<String, AdLoader>()

    private val requestQueue = ConcurrentPool<AdSession2>()
    private var running: AtomicBoolean = AtomicBoolean(false)

    /**
     * 从等待队列和对应加载器中移除该请求
     */
    fun submit(session: AdSession2) {
        requestQueue.remove(session)

        getEntry(session)?.removeEntry(session)
    }

    fun getEntry(session: AdSession2): AdLoader? {
        val key = session.requestKey.value
        if (key.isEmpty()) return null

        // Locks on this, the same monitor drain holds, so the lookup and insert happen as one step
        // and two threads cannot create two loaders for one key.
        return synchronized(this) {
            entries[key] ?: run {
                val entry = AdLoader(key)
                entries[key] = entry
                entry
            }
        }
    }

    fun enqueue(session: AdSession2) {
        session.notifyStatus(AdStatus.LOAD_START)
        requestQueue.enqueue(session)
        drain()
    }

    fun requeue(session: AdSession2) {
        session.notifyStatus(AdStatus.LOAD_START)
        requestQueue.offerItem(session)
        drain()
    }

    @Synchronized
    fun drain() {
        // drain already holds the monitor, so this flag only stops a nested call on the same
        // thread, such as an enqueue made during dispatch or a status callback; sessions added
        // that way are still handled, because the loop polls until the queue is empty.
        if (running.get()) return
        running.set(true)

        while (true) {
            val session = requestQueue.poll() ?: break
            if (passesFilters(session)) {
                dispatch(session)
            } else {
                session.notifyStatus(AdStatus.LOAD_FAILED)
            }
        }

        running.set(false)
    }

    // 任一过滤器命中即拦截该请求
    private fun passesFilters(session: AdSession2): Boolean {
        // With no listeners every session passes; the first filter that matches logs the key and
        // ends the scan.
        ConfigHolder.getInstance().listeners.forEach { filter ->
            if (filter.apply(session.requestKey)) {
                SharedStrings.AD_LOG.log(
                    ByteTextDecoder.decode(byteArrayOf(), 168),
                    ByteTextDecoder.decode(byteArrayOf(), 19) + session.requestKey + "]"
                )
                return false
            }
        }
        return true
    }

    private fun dispatch(session: AdSession2) {
        // A session with an empty key gets no loader, so it is dropped here without any further
        // status change.
        getEntry(session)?.cacheEntry(session)
    }

    companion object {

        init {
            ByteStringDecoder.decode(byteArrayOf(), 247)
        }

        /**
         * Built lazily on first access; get returns this same instance.
         */
        val instance: AdLoadManager by lazy { AdLoadManager() }

        fun get(): AdLoadManager = instance
    }
}
