/*
 * Caches one value together with the time it was set. Both methods lock on the instance, so a
 * reader never sees a value paired with another call's time.
 */
package app.cache

/** A value that is kept for [ttlMillis] after it is set; [get] is null before and after that. */
class ExpiringValue<T>(private val ttlMillis: Long) {
    private var value: T? = null
    private var setAt = 0L

    /**
     * For example, with a ttl of 1000 and a set at time 5000, a get at 5999 returns the value and
     * a get at 6000 returns null.
     */
    @Synchronized
    fun get(): T? = if (value != null && System.currentTimeMillis() - setAt < ttlMillis) value else null

    @Synchronized
    fun set(value: T) {
        this.value = value
        setAt = System.currentTimeMillis()
    }
}
