/*
 * Stores one timestamp in PrefsStore under a fixed key; every read and write of time goes straight
 * to PrefsStore.
 */
package app.launch

import app.fragment.router.PrefsStore

/** When the user agreed in the consent dialog (0 until then). */
object TimeStore {
    private const val KEY = "consent_time"

    /**
     * For example, with a stored 1000 and a clock at 5000, elapsedSinceStart gives 4000; a stored
     * 0 or less gives 0.
     */
    var time: Long
        get() = PrefsStore.getLong2(KEY)
        set(value) = PrefsStore.save(KEY, value)

    fun putTime(value: Long) {
        time = value
    }

    /** Milliseconds since the consent was given; 0 before it. */
    fun elapsedSinceStart(): Long = time.let { if (it > 0) System.currentTimeMillis() - it else 0L }
}
