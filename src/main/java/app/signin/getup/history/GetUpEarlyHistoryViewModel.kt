/*
 * Loads the stored sign-in record once and sorts its entries latest first (times 100, 300, 200
 * become 300, 200, 100). The sorted entries are emitted as one History.
 */
package app.signin.getup.history

import app.client.ui.signin.getup.data.WaterDb
import app.client.ui.signin.getup.model.SignInRecord
import io.reactivex.rxjava3.core.Observable

/** The early-rise history: the kept sign-ins, newest first. */
class GetUpEarlyHistoryViewModel {

    class History(val records: List<SignInRecord.SignInEntry>)

    fun getHistory(): Observable<History> =
        WaterDb().querySignInRecord().map { record -> History(record.entries.sortedByDescending { it.time }) }
            .toObservable()
}
