/*
 * Wraps a ConcurrentLinkedQueue as a FIFO pool for concurrent callers. enqueue and offerItem both
 * append, and poll takes the oldest item, or null when the pool is empty.
 */
package app.cache.pool

import java.util.concurrent.ConcurrentLinkedQueue
import app.util.text.codec.strings.StringDecoder2

class ConcurrentPool<T> {
    @JvmField
    val queue: ConcurrentLinkedQueue<T> = ConcurrentLinkedQueue();
    fun remove(data: T): Boolean {
        return queue.remove(data)
    }

    fun poll(): T? {
        // 尝试获取对象
        val data = queue.poll()
        return data;
    }

    fun enqueue(data: T) {
        queue.add(data)
    }

    /**
     * Counts by walking the queue, so the cost grows with item count and the result may be stale
     * under concurrent changes.
     */
    fun size(): Int {
        return queue.size
    }

    fun offerItem(item: T) {
        queue.add(item)
    }

    companion object {
        init {
            StringDecoder2.decode(byteArrayOf(), 242)
        }
    }
}
