/*
 * Loads and saves the early-rise sign-in record through the app's JSON store under a fixed key.
 * Each load derives isSignedIn afresh from the stored entries. So a flag saved on an earlier day
 * does not carry over.
 */
package app.client.ui.signin.getup.data

import app.base.framework.core.storage.prefs.CacheEntry
import app.client.ui.signin.getup.model.SignInRecord
import app.core.util.common.store.AdSlot2
import io.reactivex.rxjava3.core.Single
import java.util.Calendar

/** The early-rise page's store: its [SignInRecord] under one key of the JSON record store. */
class WaterDb {

    companion object {
        private const val KEY = "morning:sign:in:db"

        /**
         * Compares the calendar day in the device's default time zone. For example, 23:59 and
         * 00:01 on the next day count as different days, even across a year end, because the year
         * is compared too.
         */
        private fun isToday(time: Long): Boolean {
            val now = Calendar.getInstance()
            val then = Calendar.getInstance().apply { timeInMillis = time }
            return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
                now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
        }
    }

    /** The kept record; it counts as signed in when one of its sign-ins is today's. */
    fun querySignInRecord(): Single<SignInRecord> =
        AdSlot2.apiLazy.get<SignInRecord>(KEY, SignInRecord::class.java).map { record ->
            record.isSignedIn = record.entries.any { isToday(it.time) }
            record
        }

    /**
     * Stores the record as it is, including its isSignedIn flag, which querySignInRecord
     * recomputes on load.
     */
    fun saveSignInRecord(record: SignInRecord): Single<CacheEntry>? = AdSlot2.apiLazy.put(KEY, record)
}
