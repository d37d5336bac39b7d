/*
 * Events pushed before a subscription are lost, because nothing is replayed.
 */
package app.background.modules

import io.reactivex.rxjava3.subjects.PublishSubject

/** Session timeout signals for the user-monitor (UM) scene trigger. */
object SessionTimer {
    val timeoutEvents: PublishSubject<String> = PublishSubject.create()
}
