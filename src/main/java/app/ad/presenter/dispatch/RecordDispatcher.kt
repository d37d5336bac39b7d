/*
 * One instance, created lazily on the first get(); dispatch passes each session straight to its
 * release().
 */
package app.ad.presenter.dispatch

import app.ad.load.AdSession2

/** Starts the preload sessions that the ad config asks for: each goes into the load queue. */
class RecordDispatcher private constructor() {
    fun dispatch(session: AdSession2) {
        session.release()
    }

    companion object {
        private val instance by lazy { RecordDispatcher() }

        fun get(): RecordDispatcher = instance
    }
}
